/*
 * Covers NetworkSpeedActivity in three ways: a full speed test against the server that
 * StandInServer.start() launches, ending a very large download either by the button or by tearing
 * the activity down, and its private formatMbps and speedToAngle helpers called through
 * reflection. A download counts as running while a live DownloadThread exists. Each computeSpeed
 * test calls it once to set a baseline, changes the received byte count, then calls it again and
 * reads the result.
 */
package tai.mengzhu.circle.activty;

import android.net.ConnectivityManager;
import android.net.TrafficStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Method;

import server.StandInServer;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedActivityTest {

    @Test
    public void speedTestDownloadsAndShowsAverage() throws Exception {
        StandInServer.start();
        NetworkSpeedActivity activity = Robolectric.setupActivity(NetworkSpeedActivity.class);
        activity.btn.performClick();
        // Seeing the label go to the stop text and then back to the start text shows that the run
        // finished on its own, without a second click.
        assertTrue(Screens.await(() -> activity.btn.getText().toString().equals("停止测试")));
        assertTrue(Screens.await(() -> activity.btn.getText().toString().equals("开始测试")));
        assertTrue(activity.tv_ave_speed.getText().toString().endsWith("Mbps"));
        // A nonzero average shows that received bytes were actually counted.
        assertNotEquals("0.00Mbps", activity.tv_ave_speed.getText().toString());
        // A click after the run has finished must start a new run.
        activity.btn.performClick();
        assertTrue(Screens.await(() -> activity.btn.getText().toString().equals("停止测试")));
    }

    /** With no network the type says so; stopping a long download, or leaving the screen, ends it. */
    @Test
    public void stopAndLeavingEndTheDownload() throws Exception {
        // 1L << 40 is 1,099,511,627,776 bytes, so the download cannot finish during the test and
        // ends only when stopped. The property is set before the activity is built.
        System.setProperty("speed.url", StandInServer.start() + "/download?bytes=" + (1L << 40));
        ActivityController<NetworkSpeedActivity> controller = Robolectric.buildActivity(NetworkSpeedActivity.class).setup();
        NetworkSpeedActivity activity = controller.get();
        // With no active network the label must show the no-network text, and the download below
        // still starts.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.btn.performClick();
        assertTrue(Screens.await(NetworkSpeedActivityTest::downloading));
        assertEquals("无网络", activity.tv_type.getText().toString());
        activity.btn.performClick();
        assertTrue(Screens.await(() -> !downloading()));
        activity.btn.performClick();
        assertTrue(Screens.await(NetworkSpeedActivityTest::downloading));
        // Pausing, stopping and destroying the activity must end the download thread with no
        // button click.
        controller.pause().stop().destroy();
        assertTrue(Screens.await(() -> !downloading()));
    }

    private static boolean downloading() {
        // Scans every live thread in the JVM for a DownloadThread instance.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof NetworkSpeedActivity.DownloadThread);
    }

    /** Bytes per second shown in megabits: 128 KB/s is 1 Mbps. */
    @Test
    public void formatMbpsShowsMegabits() throws Exception {
        Method format = NetworkSpeedActivity.class.getDeclaredMethod("formatMbps", double.class);
        format.setAccessible(true);
        // A bare instance is enough because the helper is invoked directly, outside the activity
        // lifecycle.
        assertEquals("1.00Mbps", format.invoke(new NetworkSpeedActivity(), 131072.0));
    }

    @Test
    public void speedToAngleAtItsBoundaries() throws Exception {
        Method angle = NetworkSpeedActivity.class.getDeclaredMethod("speedToAngle", double.class);
        angle.setAccessible(true);
        NetworkSpeedActivity activity = new NetworkSpeedActivity();
        // Each speed is paired with the angle at the same index. Values above 10240 and negative
        // values both give 180. The comparison uses boxed equality against what invoke returns, so
        // it needs speedToAngle to return int.
        double[] speeds = {0, 256, 512, 1024, 2048, 3072, 5120, 10240, 10241, -1};
        int[] angles = {0, 30, 60, 90, 110, 120, 126, 180, 180, 180};
        for (int i = 0; i < speeds.length; i++) {
            assertEquals(angles[i], angle.invoke(activity, speeds[i]));
        }
    }

    /** Per-uid counters are unsupported under Robolectric: the speed is 0. */
    @Test
    public void computeSpeedWithoutUidCounters() throws Exception {
        // This first call only sets the baseline, and its result is discarded.
        NetworkSpeedActivity.computeSpeed(1);
        // Raising only the total received bytes leaves the result at 0 here. In the next test,
        // where getUidRxBytes is shadowed to 0, the same raise does change the result.
        ShadowTrafficStats.setTotalRxBytes(1 << 20);
        // Keeps the two calls from landing on the same instant.
        Thread.sleep(10);
        assertEquals("0 kB/s", NetworkSpeedActivity.computeSpeed(1));
    }

    /** KB received since the last call, per second: 1000 KB in a little over 1 s. */
    @Test
    @Config(shadows = UidStats.class)
    public void computeSpeedIsKbPerSecondSinceTheLastCall() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(0);
        NetworkSpeedActivity.computeSpeed(1);
        // 1000 << 10 is 1,024,000 bytes, which is 1000 KB received since the baseline.
        ShadowTrafficStats.setTotalRxBytes(1000 << 10);
        Thread.sleep(1000);
        String speed = NetworkSpeedActivity.computeSpeed(1);
        int kb = Integer.parseInt(speed.replace(" kB/s", ""));
        // The sleep is only a lower bound, and any extra elapsed time lowers the rate, so the
        // check accepts 501 to 1000 instead of exactly 1000.
        assertTrue(speed, kb > 500 && kb <= 1000);
    }

    /**
     * With this shadow installed, the per-uid received count reads 0, and computeSpeed's result
     * then follows the total counter the test sets.
     */
    @Implements(TrafficStats.class)
    public static class UidStats extends ShadowTrafficStats {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 0;
        }
    }
}
