package tai.mengzhu.circle.activty;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LargeFileCleanupActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The texts shown in the tree of view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the text view showing text in the tree of view. */
    static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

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
        File big = file("Movies/big.mp4", 25 << 20);
        File small = file("small.jpg", 1 << 20);
        LargeFileCleanupActivity activity = Robolectric.setupActivity(LargeFileCleanupActivity.class);
        waitFor(() -> activity.clearBtn.isEnabled());
        activity.recyclerLargeFile.measure(0, 0);
        activity.recyclerLargeFile.layout(0, 0, 1080, 2000);
        assertEquals(1, activity.recyclerLargeFile.getChildCount());
        assertTrue(Screens.texts(activity).contains(big.getAbsolutePath()));
        assertTrue(Screens.texts(activity).contains("25.00MB"));

        activity.clearBtn.performClick();
        assertTrue(texts(dialog()).contains("未选择文件！"));

        activity.allCheck.performClick();
        activity.clearBtn.performClick();
        assertTrue(tap(dialog(), "确定"));
        waitFor(() -> !big.exists() && !activity.clearBtn.isEnabled());
        assertTrue(small.exists());
        assertEquals(0, activity.recyclerLargeFile.getAdapter().getItemCount());
    }

    @Test
    public void withoutPermissionTheEmptyViewOffersToAskForIt() {
        LargeFileCleanupActivity activity = Robolectric.setupActivity(LargeFileCleanupActivity.class);
        assertTrue(Screens.texts(activity).contains("去授权"));
        assertFalse(activity.clearBtn.isEnabled());
    }
}
