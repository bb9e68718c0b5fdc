/*
 * Checks SjCoderActivity's copy button around generation. A press before anything is generated
 * must leave the clipboard without a primary clip. After the generate button shows a ten-character
 * code, copy must place exactly that text on the clipboard.
 */
package tai.mengzhu.circle.activty;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SjCoderActivityTest {

    /** Copy before generating leaves the clipboard empty; after it, copy puts the shown text there. */
    @Test
    public void generateThenCopyPutsTheShownTextOnTheClipboard() {
        SjCoderActivity activity = Robolectric.setupActivity(SjCoderActivity.class);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        activity.findViewById(R.id.coder_copy).performClick();
        // Idling the main looper after each click lets work posted by the click finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clipboard.hasPrimaryClip());

        activity.findViewById(R.id.sj_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = activity.coder.getText().toString();
        // The generated code must be exactly 10 characters long.
        assertEquals(10, shown.length());
        activity.findViewById(R.id.coder_copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
