/*
 * Opens PsSaveActivity with a picture path from PicCompressActivityTest.picture() and taps one of
 * its buttons. Saving must finish with RESULT_OK and leave one byte-identical copy in the app's
 * save folder. Sharing must start an intent whose wrapped EXTRA_INTENT is ACTION_SEND with a
 * content-scheme stream URI.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import tai.mengzhu.circle.App;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsSaveActivityTest {

    private static PsSaveActivity tap(String picture, int button) throws Exception {
        PsSaveActivity activity = Robolectric.buildActivity(PsSaveActivity.class,
                new Intent().putExtra("Picture", picture)).setup().get();
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void saveCopiesThePictureAndReturnsOk() throws Exception {
        String picture = PicCompressActivityTest.picture();
        PsSaveActivity activity = tap(picture, R.id.qtv_save);
        // Polls because finishing happens after the click has returned.
        assertTrue(Screens.await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File[] saved = new File(App.getContext().getSaveDir()).listFiles();
        assertEquals(1, saved.length);
        // Byte equality shows that the file is copied as is, not re-encoded.
        assertArrayEquals(Files.readAllBytes(Paths.get(picture)), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void shareStartsASendIntent() throws Exception {
        PsSaveActivity activity = tap(PicCompressActivityTest.picture(), R.id.qtv_share);
        // Peeking leaves the intent queued so that the next line can take it.
        assertTrue(Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent wraps the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
