/*
 * Writes a 200×200 PNG of seeded random pixels to the app cache. It runs PicCompressActivity on
 * that file at two quality settings and reads back the single file each run leaves in the app's
 * image folder. Native graphics mode makes Bitmap really encode pixels. Random pixels compress
 * poorly, so a smaller result at the low setting shows that the chosen quality is applied.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RadioButton;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import tai.mengzhu.circle.App;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicCompressActivityTest {

    /** A PNG of random pixels. */
    static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Seed 1 makes the picture identical on every run.
        Random random = new Random(1);
        for (int i = 0; i < 200 * 200; i++) {
            // The OR sets alpha to fully opaque. i % 200 is the column and i / 200 the row, so i =
            // 201 is pixel (1, 1).
            bitmap.setPixel(i % 200, i / 200, random.nextInt() | 0xFF000000);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static byte[] compress(String picture, int radio) throws Exception {
        PicCompressActivity activity = Robolectric.buildActivity(PicCompressActivity.class,
                new Intent().putExtra("Picture", picture)).setup().get();
        ((RadioButton) activity.findViewById(radio)).setChecked(true);
        activity.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        assertTrue(Screens.await(activity::isFinishing));
        // Exactly one file is expected. It is deleted after reading so that the next call again
        // finds only its own output.
        File[] files = new File(App.getContext().getImgPath()).listFiles();
        assertEquals(1, files.length);
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        assertTrue(files[0].delete());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        return jpeg;
    }

    @Test
    public void compressesIntoAJpegSmallerAtLowQuality() throws Exception {
        String picture = picture();
        // Both runs compress the same input file from scratch.
        assertTrue(compress(picture, R.id.radioLow).length < compress(picture, R.id.radioHigh).length);
    }
}
