/*
 * Checks NoteActivity's save button. Empty text is refused with a toast and the screen stays open,
 * while real text is stored through LitePal as a NoteModel. The second test reaches the editor the
 * way a user does, through MainActivity's notes row and the dialog that follows. It saves a new
 * note, reopens it from the dialog item built from its time and content, attaches an image through
 * a faked picker result, and checks that the stored row changed in place.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import tai.mengzhu.circle.MainActivity;
import tai.mengzhu.circle.MainActivityTest;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.entity.NoteModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    /**
     * Runs the full setup so the views exist before the helpers touch them.
     */
    private static NoteActivity open(Intent intent) {
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    private static void save(NoteActivity activity, String text) {
        activity.content.setText(text);
        activity.findViewById(R.id.topbar_right_btn).performClick();
    }

    @Test
    public void emptyContentIsRefused() {
        NoteActivity activity = open(new Intent());
        save(activity, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    /** Taps the start screen's notes row, then the dialog's item that shows text; the intent it started. */
    private static Intent chooseNote(String item) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertNull(MainActivityTest.tapRow(main, "旅游笔记"));
        ((View) Screens.inDialog(item).getParent()).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void savedNoteReopensFromTheStartScreenAndUpdatesKeepingItsTime() {
        NoteActivity activity = open(chooseNote("新建笔记"));
        save(activity, "西湖");
        assertTrue(activity.isFinishing());
        NoteModel saved = LitePal.where("content=?", "西湖").findFirst(NoteModel.class);

        // The item text is the note's time, a space, then its content.
        activity = open(chooseNote(saved.time + " 西湖"));
        assertTrue(Screens.texts(activity).contains("西湖"));
        activity.addimg.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        String img = new File(activity.getCacheDir(), "lake.jpg").getPath();
        // Answers the picker as if the user chose a file URI. The file is never created; only its
        // path is expected in the stored note.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(img))));
        save(activity, "灵隐寺");

        // Looks the row up by the first save's id, so an edit stored as a new row would leave this
        // row's old content and fail.
        NoteModel updated = LitePal.where("id=?", saved.id + "").findFirst(NoteModel.class);
        assertEquals("灵隐寺", updated.content);
        assertEquals(img, updated.img);
        assertNotNull(saved.time);
        // The time set at the first save must survive the edit unchanged.
        assertEquals(saved.time, updated.time);
    }
}
