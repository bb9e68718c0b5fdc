/*
 * Checks ScaleActivity's base converter, which reads the focused field as the source. Binary 1111
 * is 15, which is 17 in octal and F in hex, and those values must fill the other three fields.
 */
package tai.mengzhu.circle.activty;

import android.os.Looper;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScaleActivityTest {

    /** Binary 1111 converts into the other three fields; a binary 12 shows the error tip instead. */
    @Test
    public void convertsFromTheFocusedFieldOrShowsTheErrorTip() {
        ScaleActivity activity = Robolectric.setupActivity(ScaleActivity.class);
        activity.two.requestFocus();
        activity.two.setText("1111");
        activity.findViewById(R.id.js_jz).performClick();
        // Idles the main looper so that work posted by the click, such as a dialog, runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("17 15 F", activity.eight.getText() + " " + activity.ten.getText() + " " + activity.sixteen.getText());
        assertNull(ShadowDialog.getLatestDialog());

        // Focus is still on the binary field, and the digit 2 is invalid in base 2.
        activity.two.setText("12");
        activity.findViewById(R.id.js_jz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog && ShadowDialog.getLatestDialog().isShowing());
        // The failed conversion must leave the earlier results untouched.
        assertEquals("17 15 F", activity.eight.getText() + " " + activity.ten.getText() + " " + activity.sixteen.getText());
    }
}
