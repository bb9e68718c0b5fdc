/*
 * Robolectric tests of the brightness screen. With the right to write settings, opening the screen
 * loads the system brightness into the seek bar and turns automatic mode off; moving the bar then
 * writes the system brightness, this window's brightness and the label. When the write-settings
 * app op is denied, the screen starts the system page to request the right, and the bar changes
 * only the window.
 */
package tai.mengzhu.circle.activty;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.os.Process;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {

    @Test
    public void seekBarSetsSystemAndWindowBrightness() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Mode 1 is automatic brightness and 0 is manual.
        Settings.System.putInt(resolver, "screen_brightness_mode", 1);
        Settings.System.putInt(resolver, "screen_brightness", 40);
        LightActivity activity = Robolectric.setupActivity(LightActivity.class);
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        // The bar starts at the system value of 40.
        assertEquals(40, bar.getProgress());
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode"));
        // The window value is a fraction of full brightness; with an odd max such as 255, the
        // integer half is 127, which gives about 0.498, hence the 0.01 tolerance below.
        bar.setProgress(bar.getMax() / 2);
        assertEquals(bar.getMax() / 2, Settings.System.getInt(resolver, "screen_brightness"));
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals("亮度值：" + bar.getMax() / 2, ((TextView) activity.findViewById(R.id.tv_brightness)).getText().toString());
    }

    /** Without the right to write settings the page asks for it; the bar then sets this window alone. */
    @Test
    public void withoutTheRightToWriteSettingsAsksForItAndLeavesTheSystemAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denying this app op for the app takes away its right to write system settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Settings.System.putInt(app.getContentResolver(), "screen_brightness_mode", 1);
        Settings.System.putInt(app.getContentResolver(), "screen_brightness", 40);
        LightActivity activity = Robolectric.setupActivity(LightActivity.class);
        // Opening the screen starts the system page for granting the right.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        bar.setProgress(bar.getMax() / 2);
        // Automatic mode and the value 40 stay as they were, because only the window changed.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode"));
        assertEquals(40, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
    }
}
