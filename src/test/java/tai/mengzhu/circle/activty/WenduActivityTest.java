/*
 * Robolectric test of WenduActivity using WeatherScreens. With no saved city, the screen shows its
 * default city's weather; tv_wz then opens the city picker. Each await waits for the picked city's
 * temperature before the other fields are checked, and 天津 ends with the query error toast.
 */
package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.activty.WeatherScreens.await;
import static tai.mengzhu.circle.activty.WeatherScreens.pick;
import static tai.mengzhu.circle.activty.WeatherScreens.picker;
import static tai.mengzhu.circle.activty.WeatherScreens.start;

@RunWith(RobolectricTestRunner.class)
public class WenduActivityTest {

    @Test
    public void showsTheServedWeatherOfThePickedCityAndA404TheQueryErrorToast() throws Exception {
        WenduActivity screen = start(WenduActivity.class, null, null);
        await(screen, "-2°C");
        // Pressure, wind speed, wind level and direction each show the value and its label on two
        // lines.
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("北京", "体感温度-7℃", "1032\n气压",
                "18.5\n风速", "3级\n风力", "西北风\n风向")));

        screen.findViewById(R.id.tv_wz).performClick();
        pick(picker(), "上海");
        await(screen, "9°C");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("上海", "体感温度7℃", "1021\n气压",
                "11.2\n风速", "2级\n风力", "东风\n风向")));

        screen.findViewById(R.id.tv_wz).performClick();
        pick(picker(), "天津");
        // Per the test name, 天津 is answered with a 404, so only the error toast appears.
        await(screen, "天气查询错误！");
    }
}
