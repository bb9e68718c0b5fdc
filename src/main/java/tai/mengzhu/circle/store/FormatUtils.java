package tai.mengzhu.circle.store;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.security.SecureRandom;

import lan.scan.core.NetworkUtils;

public class FormatUtils {
    /**
     * Character sets by type: 0 letters and digits, 1 digits, 2 letters.
     */
    private static final String[] CHARS = {
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789",
            "0123456789",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"};
    /**
     * SecureRandom because these strings serve as passwords.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random string of the given length from the characters of the given type.
     */
    public static String randomString(int type, int length) {
        // type must be 0, 1 or 2, else the array index fails; length 0 gives "", a negative length
        // throws.
        String chars = CHARS[type];
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * The Wi-Fi IP as a dotted quad, e.g. "192.168.1.5"; without Wi-Fi the address of the
     * interfaces; empty when there is none.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi.getConnectionInfo().getIpAddress();
        // 0 means Wi-Fi has no address.
        if (ip != 0) {
            // The top octet uses >>> so a high bit set does not give a negative number.
            return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
        }
        InetAddress address = NetworkUtils.getLocalInetAddress();
        return address == null ? "" : address.getHostAddress();
    }

    /**
     * Upper bounds (km/h, exclusive) of the wind levels 0..11 of the Beaufort scale; faster is 12.
     */
    private static final double[] WIND_LEVELS = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};

    /**
     * The wind level of a speed in km/h, e.g. "3级".
     */
    public static String getWindLevel(double speed) {
        int level = 0;
        // E.g. 15 km/h passes 1, 6 and 12 but not 20, giving "3级"; 118 or more gives "12级".
        while (level < WIND_LEVELS.length && speed >= WIND_LEVELS[level]) {
            level++;
        }
        return level + "级";
    }

    /**
     * A province's short name, e.g. "广东省" gives "广东", "广西壮族自治区" gives "广西".
     */
    public static String getName(String province) {
        // Longer suffixes come first, so "新疆维吾尔自治区" loses "维吾尔自治区", not just "自治区".
        for (String suffix : new String[]{"特别行政区", "维吾尔自治区", "壮族自治区", "回族自治区", "自治区", "省", "市"}) {
            if (province.endsWith(suffix)) {
                return province.substring(0, province.length() - suffix.length());
            }
        }
        return province;
    }
}
