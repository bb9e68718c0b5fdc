/*
 * Robolectric tests of TracerouteActivity. open sets a type extra that chooses the check (0 ping,
 * 1 DNS, 2 a check that pings its input extra) and an input extra of 127.0.0.1. Each test types
 * into the input field, clicks start and polls with Screens.await while the result text, the
 * loading dialog and toasts change. The ping tests run the binary named by the ping.path system
 * property; the last test swaps in a script that reports full loss to reach the failure path.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TracerouteActivityTest {

    private static TracerouteActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TracerouteActivity.class).putExtra("type", type);
        // setup runs create, start and resume, so bound views such as input, start and result
        // exist when the test uses them.
        return Robolectric.buildActivity(TracerouteActivity.class, intent.putExtra("input", "127.0.0.1")).setup().get();
    }

    @Test
    public void dnsOfLocalhostLists127001() throws Exception {
        TracerouteActivity activity = open(1);
        activity.input.setText("localhost");
        activity.start.performClick();
        // The DNS result holds the resolved address as an InetAddress string, which contains
        // /127.0.0.1.
        assertTrue(Screens.await(() -> activity.result.getText().toString().contains("/127.0.0.1")));
    }

    @Test
    public void emptyInputShowsTip() {
        TracerouteActivity activity = open(1);
        activity.start.performClick();
        // An empty field shows a dialog instead of starting a query, and the result stays empty.
        assertNotNull(Screens.inDialog("请输入IP"));
        assertEquals("", activity.result.getText().toString());
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debouncing re-enable clicks for the next test
    }

    /** Ping shows ping's replies from the host and ends the loading tip; the super check pings its "input" extra. */
    @Test
    public void pingAndSuperCheckShowTheReplies() throws Exception {
        // The ping screens take the binary's path from this property; it stays set for the later
        // tests in this JVM.
        System.setProperty("ping.path", "/usr/bin/ping");
        TracerouteActivity activity = open(0);
        activity.input.setText("localhost");
        activity.start.performClick();
        assertRepliesFrom(activity, "bytes from localhost");
        assertRepliesFrom(open(2), "bytes from 127.0.0.1");
    }

    /** The loading tip shows until ping's last line, then ends; the screen stays with the replies. */
    private static void assertRepliesFrom(TracerouteActivity activity, String reply) throws Exception {
        // The loading dialog must already be showing right after the click, before ping ends.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(activity.result.getText().toString().contains(reply));
        // The summary line proves ping's output is kept until the end, not just the replies.
        assertTrue(activity.result.getText().toString().contains("10 packets transmitted"));
        assertFalse(activity.isFinishing());
    }

    /**
     * A host that ping would read as an option is refused, and a host that never answers fails though ping
     * prints its statistics: '查询有误' and the screen closes.
     */
    @Test
    public void optionLikeHostTellsAndCloses() throws Exception {
        TracerouteActivity activity = open(0);
        activity.input.setText("-c");
        activity.start.performClick();
        // Typing '-c' as the host ends with the screen finishing, a toast and Invalid host in the
        // result.
        assertTrue(Screens.await(activity::isFinishing));
        // The toast can arrive after finishing, so it is polled for separately; the next line
        // asserts its text.
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("查询有误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.result.getText().toString().contains("Invalid host"));

        File ping = File.createTempFile("ping", ".sh");
        // The script prints only a statistics line with 100% loss and exits 1, so the screen must
        // treat the run as failed even though statistics appear.
        Files.write(ping.toPath(), "#!/bin/sh\necho '10 packets transmitted, 0 received, 100% packet loss'\nexit 1\n".getBytes());
        ping.setExecutable(true);
        System.setProperty("ping.path", ping.getPath());
        TracerouteActivity unanswered = open(0);
        unanswered.input.setText("localhost");
        unanswered.start.performClick();
        assertTrue(Screens.await(unanswered::isFinishing));
        assertTrue(unanswered.result.getText().toString().contains("100% packet loss"));
        ping.delete();
    }
}
