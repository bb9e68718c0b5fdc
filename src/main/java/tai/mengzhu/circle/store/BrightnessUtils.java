package tai.mengzhu.circle.store;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness: the system setting (0 to the device's maximum) and this window's brightness.
 */
public final class BrightnessUtils {
    private BrightnessUtils() {
    }

    /** The system's screen_brightness value, 0 when it has none. */
    public static int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** The largest value screen_brightness takes on this device (255 where the system does not say). */
    public static int getMaxBrightness(Context context) {
        Resources system = Resources.getSystem();
        // getIdentifier gives 0 when the system has no such resource; 255 is then used.
        int id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        return id == 0 ? 255 : system.getInteger(id);
    }

    /** Sets this window's brightness to brightness out of getMaxBrightness. */
    public static void setWindowBrightness(int brightness, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The window wants a share of 0 to 1; e.g. 128 of 255 gives about 0.502. A negative
        // brightness gives a negative share, which the window takes as no override.
        params.screenBrightness = brightness / (float) getMaxBrightness(activity);
        activity.getWindow().setAttributes(params);
    }
}
