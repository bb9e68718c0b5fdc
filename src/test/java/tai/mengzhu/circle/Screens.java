package tai.mengzhu.circle;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the texts a screen shows, its views and dialogs, and waiting on the main looper. */
public final class Screens {
    private Screens() {
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Lets the main looper and its clock run with real time until done holds, for at most 20 s. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // Each step sleeps in real time so other threads can progress, then moves the looper clock
        // 1 ms. 20000 steps give 20 s of looper time.
        for (int i = 0; i < 20000 && !done.getAsBoolean(); i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        // Checked once more, so a condition met on the last step still returns true.
        return done.getAsBoolean();
    }

    /** The first view of the type under root whose text, if it has one, is text. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // A view that is not a TextView matches on type alone. A TextView, Button or EditText must
        // show exactly text, and "" matches an empty one.
        if (type.isInstance(root) && (!(root instanceof TextView) || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        // The search is depth-first in child order, so the first match in that order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest dialog's view that shows text, or null. */
    public static TextView inDialog(String text) {
        // A dialog must have been shown, or getLatestDialog gives null and this throws.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof QMUIQQFaceView) {
            texts.add(String.valueOf(((QMUIQQFaceView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
