/*
 * Robolectric tests of the large-file screen. With the storage permission, it lists a 25 MB file
 * but not a 1 MB one, and it deletes the selected files only after a confirmation. Without the
 * permission, the empty view offers to ask for it. Results arrive later than the calls that cause
 * them, so the tests poll the main looper through Screens.await until the clear button's state
 * changes.
 */
package tai.mengzhu.circle.activty;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LargeFileCleanupActivityTest {

    /**
     * Makes a file of the exact length under external storage with setLength, writing no data, and
     * creates parent folders such as "Movies".
     */
    private static File file(String name, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(size);
        }
        return file;
    }

    @Test
    public void listsFilesOf20MbAndDeletesTheSelected() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // 25 << 20 is 26214400 bytes, shown as "25.00MB"; 1 << 20, the small file's size, is one
        // megabyte.
        File big = file("Movies/big.mp4", 25 << 20);
        File small = file("small.jpg", 1 << 20);
        LargeFileCleanupActivity activity = Robolectric.setupActivity(LargeFileCleanupActivity.class);
        // The clear button turns enabled only once the scan has listed something.
        assertTrue(Screens.await(() -> activity.clearBtn.isEnabled()));
        activity.recyclerLargeFile.measure(0, 0);
        // Rows exist as children only after this layout; a single child means only big.mp4 is
        // listed.
        activity.recyclerLargeFile.layout(0, 0, 1080, 2000);
        assertEquals(1, activity.recyclerLargeFile.getChildCount());
        assertTrue(Screens.texts(activity).contains(big.getAbsolutePath()));
        assertTrue(Screens.texts(activity).contains("25.00MB"));

        // With nothing selected, the click shows a warning instead of deleting.
        activity.clearBtn.performClick();
        assertNotNull(Screens.inDialog("未选择文件！"));

        activity.allCheck.performClick();
        activity.clearBtn.performClick();
        // performClick returns true only if the button had a click listener.
        assertTrue(Screens.inDialog("确定").performClick());
        // Deleting finishes later, so the test waits until the file is gone and the button is
        // disabled again.
        assertTrue(Screens.await(() -> !big.exists() && !activity.clearBtn.isEnabled()));
        assertTrue(small.exists());
        assertEquals(0, activity.recyclerLargeFile.getAdapter().getItemCount());
    }

    @Test
    public void withoutPermissionTheEmptyViewOffersToAskForIt() {
        // No permission is granted in this test.
        LargeFileCleanupActivity activity = Robolectric.setupActivity(LargeFileCleanupActivity.class);
        assertTrue(Screens.texts(activity).contains("去授权"));
        assertFalse(activity.clearBtn.isEnabled());
    }
}
