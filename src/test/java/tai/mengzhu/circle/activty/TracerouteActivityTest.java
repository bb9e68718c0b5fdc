package tai.mengzhu.circle.activty;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TracerouteActivityTest {

    private static TracerouteActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TracerouteActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(TracerouteActivity.class, intent.putExtra("input", "127.0.0.1")).setup().get();
    }

    @Test
    public void dnsOfLocalhostLists127001() throws Exception {
        TracerouteActivity activity = open(1);
        activity.input.setText("localhost");
        activity.start.performClick();
        assertTrue(Screens.await(() -> activity.result.getText().toString().contains("/127.0.0.1")));
    }

    @Test
    public void emptyInputShowsTip() {
        TracerouteActivity activity = open(1);
        activity.start.performClick();
        assertNotNull(Screens.inDialog("请输入IP"));
        assertEquals("", activity.result.getText().toString());
    }

    /** No ping program on this host: the error path tells '查询有误' and closes the screen. */
    @Test
    public void failedPingTellsAndCloses() throws Exception {
        TracerouteActivity activity = open(0);
        activity.input.setText("127.0.0.1");
        activity.start.performClick();
        assertTrue(Screens.await(activity::isFinishing));
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("查询有误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.result.getText().toString().contains("IOException"));
        // The super check pings its "input" extra at once, with the same ending.
        assertTrue(Screens.await(open(2)::isFinishing));
    }
}
