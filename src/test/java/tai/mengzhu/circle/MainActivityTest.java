package tai.mengzhu.circle;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.SjCoderActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the row with the given title and returns the intent it started. */
    static Intent tapRow(MainActivity main, String title) {
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.tv);
            if (title.equals(row.getText().toString())) {
                rv.getChildAt(i).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void tappingARowOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent intent = tapRow(main, "随机密码");
        assertEquals(SjCoderActivity.class.getName(), intent.getComponent().getClassName());
    }
}
