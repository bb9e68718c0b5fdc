package tai.mengzhu.circle.activty;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SjCoderActivityTest {

    /** BaseActivity sets the layout, binds the views through the _ViewBinding and runs init. */
    @Test
    public void baseActivitySetsLayoutBindsViewsAndRunsInit() {
        SjCoderActivity activity = Robolectric.setupActivity(SjCoderActivity.class);
        TextView coder = activity.findViewById(R.id.coder);
        assertSame(coder, activity.coder);
        assertTrue(Screens.texts(activity).contains("随机密码"));
    }
}
