package tai.mengzhu.circle.store;

import com.oejun.gyoug.wgu.R;

/**
 * Title, icon and background of a weather code of the weather service (0 晴 .. 31 强沙尘暴, 53 霾).
 */
public class WeatherIcons {
    private static final String[] TITLES = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "雨夹雪", "小雨",
            "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "雾", "冻雨", "沙尘暴",
            "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨", "小到中雪", "中到大雪", "大到暴雪",
            "浮尘", "扬沙", "强沙尘暴"};
    /**
     * The kind of each code 0..31: 0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow, 5 fog and haze,
     * 6 dust; 7 is any other code.
     */
    private static final String KINDS = "01233343333334444453633333444666";
    /**
     * ICONS and BACKGROUNDS are indexed by kind 0..7, so both must keep eight entries in the order
     * of KINDS.
     */
    private static final int[] ICONS = {R.mipmap.weather_sunny, R.mipmap.weather_cloudy,
            R.mipmap.weather_overcast, R.mipmap.weather_rain, R.mipmap.weather_snow, R.mipmap.weather_fog,
            R.mipmap.weather_dust, R.mipmap.weather_unknown};
    private static final int[] BACKGROUNDS = {R.mipmap.weather_bg_sunny, R.mipmap.weather_bg_cloudy,
            R.mipmap.weather_bg_overcast, R.mipmap.weather_bg_rain, R.mipmap.weather_bg_snow,
            R.mipmap.weather_bg_fog, R.mipmap.weather_bg_dust, R.mipmap.weather_bg_unknown};

    public static String getTitle(String code) {
        int index = index(code);
        // Only code 53 has a title beyond TITLES. Any other code, including null or text that is
        // not a number, is "未知".
        return index >= 0 ? TITLES[index] : "53".equals(code) ? "霾" : "未知";
    }

    public static int getIcon(String code) {
        return ICONS[kind(code)];
    }

    public static int getBackground(String code) {
        return BACKGROUNDS[kind(code)];
    }

    private static int kind(String code) {
        int index = index(code);
        // KINDS needs one digit per TITLES entry. For example, code "7" reads '3', which is rain.
        // Code 53 counts as fog and haze.
        return index >= 0 ? KINDS.charAt(index) - '0' : "53".equals(code) ? 5 : 7;
    }

    /** The code as an index of TITLES, or -1. */
    private static int index(String code) {
        try {
            int index = Integer.parseInt(code);
            // parseInt throws NumberFormatException for null, blanks or signs it cannot read, so
            // all of these give -1.
            return index >= 0 && index < TITLES.length ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
