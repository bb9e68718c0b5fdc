package tai.mengzhu.circle.activty;

import android.content.ContentResolver;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {

    @Test
    public void seekBarSetsSystemAndWindowBrightness() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, "screen_brightness_mode", 1);
        Settings.System.putInt(resolver, "screen_brightness", 40);
        LightActivity activity = Robolectric.setupActivity(LightActivity.class);
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        assertEquals(40, bar.getProgress());
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode"));
        bar.setProgress(bar.getMax() / 2);
        assertEquals(bar.getMax() / 2, Settings.System.getInt(resolver, "screen_brightness"));
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals("亮度值：" + bar.getMax() / 2, ((TextView) activity.findViewById(R.id.tv_brightness)).getText().toString());
    }
}
