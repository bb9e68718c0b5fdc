/*
 * Starts ShiduActivity through WeatherScreens with a saved city name and code, then waits for that
 * city's humidity text. It then picks another city from the picker the title opens and waits for
 * the new value, with the chosen city's name shown each time.
 */
package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.activty.WeatherScreens.await;
import static tai.mengzhu.circle.activty.WeatherScreens.pick;
import static tai.mengzhu.circle.activty.WeatherScreens.picker;
import static tai.mengzhu.circle.activty.WeatherScreens.start;

@RunWith(RobolectricTestRunner.class)
public class ShiduActivityTest {

    @Test
    public void showsTheHumidityOfTheSavedAndThePickedCity() throws Exception {
        ShiduActivity screen = start(ShiduActivity.class, "上海", "101020100");
        await(screen, "72%");
        assertTrue(Screens.texts(screen).contains("上海"));

        // Tapping the title opens the city picker used next.
        screen.findViewById(R.id.tv_main1_title).performClick();
        pick(picker(), "广州");
        await(screen, "65%");
        assertTrue(Screens.texts(screen).contains("广州"));
    }
}
