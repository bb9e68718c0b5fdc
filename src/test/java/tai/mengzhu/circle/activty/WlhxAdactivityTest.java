/*
 * Robolectric test of WlhxAdactivity reading an ARP table from a temp file named by the arp.table
 * system property. Scanning lists devices from the table, and start then reports that all are
 * normal. The finally block clears the property and deletes the file so later tests don't read it.
 */
package tai.mengzhu.circle.activty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WlhxAdactivityTest {

    @Test
    public void listsTheDevicesOfTheTableAndStartTellsNormal() throws Exception {
        File table = File.createTempFile("arp", ".txt");
        Files.write(table.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.7         0x1         0x2         02:aa:00:00:00:07     *        wlan0\n"
                + "127.0.0.8         0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "127.0.0.9         0x1         0x2         02:aa:00:00:00:09     *        wlan0\n").getBytes());
        System.setProperty("arp.table", table.getPath());
        try {
            WlhxAdactivity activity = Robolectric.setupActivity(WlhxAdactivity.class);
            activity.scan.performClick();
            // The scan result arrives later than the click, so the test polls until the adapter
            // holds the two complete entries.
            assertTrue(Screens.await(() -> activity.list1.getAdapter().getItemCount() == 2));
            // The list is measured and laid out by hand so its rows exist as child views for
            // Screens.texts to read.
            activity.list1.measure(0, 0);
            activity.list1.layout(0, 0, 1080, 2000);
            assertTrue(Screens.texts(activity).containsAll(java.util.Arrays.asList(
                    "127.0.0.7", "02:aa:00:00:00:07", "127.0.0.9", "02:aa:00:00:00:09", "正常")));

            activity.start.performClick();
            assertTrue(Screens.await(() -> Screens.inDialog("正常状态，无需唤醒") != null));
        } finally {
            System.clearProperty("arp.table");
            table.delete();
        }
    }
}
