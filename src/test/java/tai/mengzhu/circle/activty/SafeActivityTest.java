/*
 * Fakes the Wi-Fi address and the active network's DNS server through shadows before SafeActivity
 * starts, so the IP and DNS labels can be checked right after setup. Pressing start must then show
 * the Wi-Fi icon and switch the button to the stop text. It must end with the completion toast, a
 * speed line in whole KB/s, and the button back to the start text.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest {

    @Test
    public void showsIpAndDnsAndDetectsOnceTheAdCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        LinkProperties properties = new LinkProperties();
        properties.addDnsServer(InetAddress.getByName("127.0.0.1"));
        // Attaches the DNS list to the network currently reported as active. The expected DNS
        // label shows that the activity picks it up from there.
        shadowOf(manager).setLinkProperties(manager.getActiveNetwork(), properties);

        // The activity is set up only after the fakes, because its labels are checked straight
        // after setup.
        SafeActivity activity = Robolectric.setupActivity(SafeActivity.class);
        assertEquals("127.0.0.5", activity.tv_ip.getText().toString());
        assertEquals("127.0.0.1", activity.tv_dns.getText().toString());

        activity.start.performClick();
        // Detection proceeds after the click returns, so each later step is polled.
        assertTrue(Screens.await(() -> activity.iv_wifi.getVisibility() == View.VISIBLE));
        assertEquals("停止检测", activity.start.getText().toString());
        assertTrue(Screens.await(() -> "诊断完成，您的网络正常".equals(ShadowToast.getTextOfLatestToast())));
        // The pattern allows digits only, so the speed must be a whole number.
        assertTrue(activity.tv_speed.getText().toString().matches("当前网速： \\d+KB/s"));
        assertEquals("开始检测", activity.start.getText().toString());
    }
}
