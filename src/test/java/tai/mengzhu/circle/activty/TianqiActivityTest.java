/*
 * Robolectric tests of TianqiActivity driven through WeatherScreens. start saves a city in the
 * weather_radar preferences and starts the screen, await runs the main looper until a text or
 * toast appears, and picker and pick open and tap the city dialog. Each test awaits a temperature
 * before acting, because the screen fills its views only after its query answers. The tests check
 * the shown texts, tomorrow's icon, the hourly labels, the city saved after a pick, and the toasts
 * for a city missing from data.db and for a failed query.
 */
package tai.mengzhu.circle.activty;

import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.Main1Adapter;
import tai.mengzhu.circle.entity.WeatherModel;
import tai.mengzhu.circle.store.LocalDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.activty.WeatherScreens.await;
import static tai.mengzhu.circle.activty.WeatherScreens.pick;
import static tai.mengzhu.circle.activty.WeatherScreens.picker;
import static tai.mengzhu.circle.activty.WeatherScreens.start;

@RunWith(RobolectricTestRunner.class)
public class TianqiActivityTest {

    @Test
    public void showsTheSavedCityAndQueriesAndSavesThePickedOne() throws Exception {
        // Saving 上海 with its code before the screen starts makes the first query ask for that city
        // rather than the default.
        TianqiActivity screen = start(TianqiActivity.class, "上海", "101020100");
        await(screen, "9℃");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("上海", "阴", "5/11℃", "6/12℃")));
        // Tomorrow's icon is that of its weather code (1, cloudy).
        ImageView tomorrow = screen.findViewById(R.id.img_main2);
        assertEquals(R.mipmap.weather_cloudy, shadowOf(tomorrow.getDrawable()).getCreatedFromResId());

        // Tapping the title opens the city picker; picker() idles the looper first so the dialog
        // exists before pick searches its list.
        screen.findViewById(R.id.tv_main1_title).performClick();
        pick(picker(), "广州");
        await(screen, "21℃");
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("广州", "多云", "16/24℃", "15/23℃", "09:00")));
        // A successful pick saves both the city code and its name under these keys, which a later
        // start reads back.
        SharedPreferences prefs = screen.getSharedPreferences("weather_radar", 0);
        assertEquals("101280101", prefs.getString("weather_city_num", null));
        assertEquals("广州", prefs.getString("weather_city", null));
    }

    @Test
    public void hourlyLabelsWrapPastMidnight() throws Exception {
        // Null city and code leave the preferences unset, so the screen queries its default city,
        // whose temperature is -2℃.
        TianqiActivity screen = start(TianqiActivity.class, null, null);
        await(screen, "-2℃");
        List<String> labels = new ArrayList<>();
        RecyclerView strip = screen.findViewById(R.id.recycler_main1);
        for (WeatherModel hour : ((Main1Adapter) strip.getAdapter()).getData()) {
            labels.add(hour.getTime());
        }
        // The first entry is labelled NOW, and later hours count up from 22:00, rolling over from
        // 23:00 to 00:00 rather than 24:00.
        assertEquals(Arrays.asList("NOW", "22:00", "23:00", "00:00", "01:00"), labels);
    }

    @Test
    public void aCityDataDbLacksShowsTheTipAndA404TheQueryErrorToast() throws Exception {
        TianqiActivity screen = start(TianqiActivity.class, null, null);
        await(screen, "-2℃");
        screen.findViewById(R.id.tv_main1_title).performClick();
        // Removing 广州 from table citys still leaves it in the picker, since pick would otherwise
        // fail, but the screen's lookup of its code then finds no row.
        new LocalDatabase().openDatabase(screen).delete("citys", "name=?", new String[]{"广州"});
        pick(picker(), "广州");
        assertEquals("暂不支持该城市", ShadowToast.getTextOfLatestToast());
        // The default argument equals the start city's code, so this holds only if the failed pick
        // saved no other code.
        assertEquals("101010100", screen.getSharedPreferences("weather_radar", 0).getString("weather_city_num", "101010100"));

        screen.findViewById(R.id.tv_main1_title).performClick();
        pick(picker(), "天津");
        // Per the test name, 天津 gets a 404; the title must be enabled again afterwards so another
        // city can be picked.
        await(screen, "天气查询失败！");
        assertTrue(screen.findViewById(R.id.tv_main1_title).isEnabled());
    }
}
