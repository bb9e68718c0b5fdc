/*
 * Scans the network interfaces for a 6-byte hardware address and returns it as lowercase hex pairs
 * joined by colons.
 */
package tai.mengzhu.circle.store;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtils {
    /**
     * The MAC of wlan0, else of the first interface that has one; null when none has.
     */
    public static String getMacAddress() {
        try {
            String mac = null;
            // After a MAC is found, later interfaces are skipped unless they are named wlan0,
            // which then overwrites it. So wlan0 wins wherever it appears in the list.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                if (address == null || address.length != 6 || (mac != null && !ni.getName().equals("wlan0"))) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    // %02x on a Byte prints two hex digits even for negative bytes: (byte) 0xAB
                    // gives "ab".
                    builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                mac = builder.toString();
            }
            return mac;
        } catch (Exception e) {
            return null;
        }
    }
}
