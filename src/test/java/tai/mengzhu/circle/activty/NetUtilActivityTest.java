/*
 * Drives NetUtilActivity in two steps. A click on the start button with the IP field empty must
 * raise a dialog that contains the tip text. A click after typing localhost must then fill the
 * result view with ping output.
 */
package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetUtilActivityTest {

    /** Empty input gives a tip; a host is pinged into the result. */
    @Test
    public void pingsTheTypedHost() throws Exception {
        NetUtilActivity activity = Robolectric.setupActivity(NetUtilActivity.class);
        activity.findViewById(R.id.start).performClick();
        assertNotNull(Screens.inDialog("请输入IP"));
        // Runs the tasks the first click queued on the main looper before the field is filled and
        // clicked again.
        ShadowLooper.idleMainLooper();
        System.setProperty("ping.path", "/usr/bin/ping");
        activity.ip.setText("localhost");
        activity.findViewById(R.id.start).performClick();
        // The ping output arrives after the click returns, so the test polls. The summary
        // containing "packets transmitted" closes ping's output, so once it is present the reply
        // lines checked next are there too.
        assertTrue(Screens.await(() -> activity.result.getText().toString().contains("packets transmitted")));
        assertTrue(activity.result.getText().toString().contains("bytes from localhost"));
    }
}
