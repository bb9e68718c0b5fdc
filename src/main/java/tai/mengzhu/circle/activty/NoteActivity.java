/*
 * Edits one note with an optional image. If the intent has an "id" extra, the screen loads that
 * NoteModel from LitePal and saving updates it; without one, saving inserts a new row stamped with
 * the current time. A picked image comes back through an activity-result launcher and is previewed
 * with Glide. After a successful save the screen posts a RefreshEvent on the default EventBus and
 * closes.
 */
package tai.mengzhu.circle.activty;

import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.config.MediaPickerParameter;
import com.quexin.pickmedialib.model.MediaPickerResult;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.RefreshEvent;
import tai.mengzhu.circle.entity.NoteModel;

public class NoteActivity extends AdActivity {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.addimg)
    QMUIAlphaImageButton addimg;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;

    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;
    private String imagePath;
    /**
     * Used only when newNote is false; it is the row id that saveNote updates.
     */
    private long noteId;
    /**
     * Stays true unless loadNote finds an id extra; saveNote uses it to choose between insert and
     * update.
     */
    private boolean newNote = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void init() {
        topbar.setTitle("旅游笔记");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);
         loadNote();

        // The launcher has to exist before onAddImageClick calls launch on it.
        pickLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            onMediaPicked(result);
        });
        addimg.setOnClickListener(this::onAddImageClick);

    }

    private void loadNote() {
        // -1 is the default when the extra is missing and means a new note; any other id switches
        // the screen to editing that row.
        long id = getIntent().getLongExtra("id", -1);
        if (id == -1) return;

        noteId = id;

        newNote = false;

        NoteModel model = LitePal.where("id=?", id+"").findFirst(NoteModel.class);
        content.setText(model.content);
        // Keeps the stored path, so saving without picking a new image writes the same path back.
        imagePath=model.img;
       Glide.with(context).load(model.img).into(img);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveNote();
    }

    private void onMediaPicked(MediaPickerResult result) {
        // A cancelled pick leaves the previous image path and preview unchanged.
        if (!result.isPicked()) return;

        imagePath = result.getPath();

        Glide.with(context).load(imagePath).into(img);
    }

    private void onAddImageClick(View view) {
        MediaPickerParameter parameter = new MediaPickerParameter();
        parameter.picture();
        pickLauncher.launch(parameter);
    }

    private void saveNote() {
        // Text is required; an image alone does not allow a save.
        if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        if (newNote) {
            NoteModel model = new NoteModel();
            model.img = imagePath;
            model.content = content.getText().toString();
            model.img = imagePath;
            // Only new notes get a timestamp; an update leaves the stored time as it is.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String time = format.format(new Date());
            model.time = time;
            model.save();
        } else {
            // The update writes only content and img for the row with noteId.
            ContentValues values = new ContentValues();
            values.put("content", content.getText().toString());
            values.put("img", imagePath);
            LitePal.update(NoteModel.class,values, noteId);
        }

        // Posted after both an insert and an update, so subscribers can refresh either way.
        EventBus.getDefault().post(new RefreshEvent());

        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

}
