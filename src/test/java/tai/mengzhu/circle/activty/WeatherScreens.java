package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import tai.mengzhu.circle.Screens;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the weather screens: the stand-in server, the saved city, waiting, the picker. */
final class WeatherScreens {
    private WeatherScreens() {
    }

    /** Starts the server, saves the city as the weather screen does (null: none) and starts the screen. */
    static <T extends Activity> T start(Class<T> screen, String city, String code) throws Exception {
        // The server must be running before setupActivity, because the screen queries while it
        // starts.
        StandInServer.start();
        if (city != null) {
            // commit writes before returning, so the city is stored before the screen reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", 0).edit()
                    .putString("weather_city", city).putString("weather_city_num", code).commit();
        }
        return Robolectric.setupActivity(screen);
    }

    /** Runs the main looper until the screen or the latest toast shows the text (at most 10 s). */
    static void await(Activity activity, String text) throws InterruptedException {
        // A toast also counts, so error messages can be awaited the same way as shown texts.
        if (!Screens.await(() -> Screens.texts(activity).contains(text) || text.equals(ShadowToast.getTextOfLatestToast()))) {
            throw new AssertionError("no " + text + " in " + Screens.texts(activity));
        }
    }

    /** The picker the screen opened. */
    static AlertDialog picker() {
        // Idling first makes sure a dialog shown by a posted call exists before the latest one is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the city in the picker. */
    static void pick(AlertDialog picker, String city) {
        ListAdapter cities = picker.getListView().getAdapter();
        for (int i = 0; i < cities.getCount(); i++) {
            // The picker's items are the city names as Strings.
            if (city.equals(cities.getItem(i))) {
                shadowOf(picker).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no " + city + " in the picker");
    }
}
