/*
 * Fakes a completed Wi-Fi connection with an SSID, a BSSID, a 54 Mbps link and a -55 signal. It
 * then checks the eight labels ShowInterActivity fills at startup as one ordered list, so a
 * mismatch shows every row at once.
 */
package tai.mengzhu.circle.activty;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

import lan.scan.core.NetworkUtils;
import tai.mengzhu.circle.store.MacUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowInterActivityTest {

    @Test
    public void fillsItsEightRowsFromTheWifi() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setLinkSpeed(54);
        shadowOf(wifi).setRssi(-55);
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        // Installed before setup, because the labels are read immediately after it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);

        ShowInterActivity a = Robolectric.setupActivity(ShowInterActivity.class);
        // The SSID is expected in quotes. The MAC address and local address come from MacUtils and
        // NetworkUtils at run time rather than being fixed, and concatenating "" turns a null MAC
        // into the text "null".
        assertEquals(Arrays.asList("\"home\"", MacUtils.getMacAddress() + "", "02:00:00:00:00:01",
                        NetworkUtils.getLocalInetAddress().getHostAddress(), "54Mbps", "-55", "COMPLETED", "false"),
                Arrays.asList(a.tv1.getText().toString(), a.tv2.getText().toString(), a.tv3.getText().toString(),
                        a.tv4.getText().toString(), a.tv5.getText().toString(), a.tv6.getText().toString(),
                        a.tv7.getText().toString(), a.tv8.getText().toString()));
    }
}
