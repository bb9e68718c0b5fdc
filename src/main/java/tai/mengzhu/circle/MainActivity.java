/*
 * Builds the start menu from two parallel lists. init fills them through addRow, one title and one
 * Runnable per row, and hands the titles to BtnAdapter; a tap runs the Runnable at the same
 * position. A row starts a screen class, or starts TracerouteActivity or ShowPhoneActivity with a
 * mode number, or launches the media picker and passes the chosen path on, or shows a note chooser
 * read from LitePal. Each picker launcher is registered inside init, while the activity is still
 * being created, as registerForActivityResult requires.
 */
package tai.mengzhu.circle;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.config.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.litepal.LitePal;

import tai.mengzhu.circle.activty.JldwhsActivity;
import tai.mengzhu.circle.activty.LargeFileCleanupActivity;
import tai.mengzhu.circle.activty.LghsActivity;
import tai.mengzhu.circle.activty.LightActivity;
import tai.mengzhu.circle.activty.NetUtilActivity;
import tai.mengzhu.circle.activty.NetworkSpeedActivity;
import tai.mengzhu.circle.activty.NoteActivity;
import tai.mengzhu.circle.activty.PicCompressActivity;
import tai.mengzhu.circle.activty.PsSaveActivity;
import tai.mengzhu.circle.activty.Ruler1Activity;
import tai.mengzhu.circle.activty.SafeActivity;
import tai.mengzhu.circle.activty.ScaleActivity;
import tai.mengzhu.circle.activty.ShiduActivity;
import tai.mengzhu.circle.activty.ShouDianTongActivity;
import tai.mengzhu.circle.activty.ShowInterActivity;
import tai.mengzhu.circle.activty.ShowPhoneActivity;
import tai.mengzhu.circle.activty.SjCoderActivity;
import tai.mengzhu.circle.activty.SosActivity;
import tai.mengzhu.circle.activty.TempActivity;
import tai.mengzhu.circle.activty.TianqiActivity;
import tai.mengzhu.circle.activty.TracerouteActivity;
import tai.mengzhu.circle.activty.VolumeActivity;
import tai.mengzhu.circle.activty.WenduActivity;
import tai.mengzhu.circle.activty.WlhxAdactivity;
import tai.mengzhu.circle.adapter.BtnAdapter;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.NoteModel;

/**
 * The start: the list of tools, titled as each screen titles its top bar; a tap opens the tool.
 */
public class MainActivity extends BaseActivity {
    /**
     * titles and actions stay index-aligned because addRow is their only writer and appends to
     * both. The order of addRow calls is the on-screen order, and position i runs actions.get(i).
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        addRow("质量单位换算", JldwhsActivity.class);
        addRow("长度单位换算", LghsActivity.class);
        addRow("温度转换", TempActivity.class);
        addRow("体积单位换算", VolumeActivity.class);
        addRow("进制转换", ScaleActivity.class);
        addRow("随机密码", SjCoderActivity.class);
        addRow("天气", TianqiActivity.class);
        addRow("湿度计", ShiduActivity.class);
        addRow("温度计", WenduActivity.class);
        // The "type" extra picks the TracerouteActivity mode: 0 here, 1 for DNS, 2 for the host
        // typed into the dialog below.
        addRow("ping查询", () -> startActivity(new Intent(this, TracerouteActivity.class).putExtra("type", 0)));
        addRow("DNS解析", () -> startActivity(new Intent(this, TracerouteActivity.class).putExtra("type", 1)));
        // Asks for a host first. Whatever is typed, even nothing, is sent as "input" with type 2.
        addRow("超级检测", () -> {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
            builder.setTitle("超级检测").setPlaceholder("请输入IP或域名")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("开始", (dialog, index) -> {
                        dialog.dismiss();
                        // The edit text is read when "开始" is pressed, not when the dialog is
                        // built.
                        startActivity(new Intent(this, TracerouteActivity.class).putExtra("type", 2)
                                .putExtra("input", builder.getEditText().getText().toString()));
                    }).show();
        });
        addRow("网络诊断", NetUtilActivity.class);
        addRow("网络测速", NetworkSpeedActivity.class);
        addRow("网络安全检测", SafeActivity.class);
        addRow("网络信息", ShowInterActivity.class);
        addRow("网络唤醒", WlhxAdactivity.class);
        addRow("手电筒", ShouDianTongActivity.class);
        addRow("SOS", SosActivity.class);
        addRow("当前页面亮度调节", LightActivity.class);
        addRow("直尺", Ruler1Activity.class);
        // These four rows open the same screen, told apart only by the number 0 to 3 passed to
        // start.
        addRow("CPU信息", () -> ShowPhoneActivity.start(this, 0));
        addRow("储存空间", () -> ShowPhoneActivity.start(this, 1));
        addRow("手机信息", () -> ShowPhoneActivity.start(this, 2));
        addRow("运行内存信息", () -> ShowPhoneActivity.start(this, 3));
        addRow("大文件清理", LargeFileCleanupActivity.class);
        // pickPicture runs here, during init, so each picture row gets its own launcher registered
        // before the activity starts.
        addRow("图片压缩", pickPicture(path -> PicCompressActivity.Companion.start(this, path)));
        addRow("保存", pickPicture(path -> PsSaveActivity.LAUNCHER.launch(this, path)));
        addRow("旅游笔记", this::chooseNote);

        BtnAdapter adapter = new BtnAdapter();
        adapter.setList(titles);
        // position indexes actions directly; this works only while addRow keeps the two lists the
        // same length.
        adapter.setOnItemClickListener((a, view, position) -> actions.get(position).run());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    /**
     * Opens the screen with no extras.
     */
    private void addRow(String title, Class<?> screen) {
        addRow(title, () -> startActivity(new Intent(this, screen)));
    }

    /** Picks a picture through the picker, then hands its path on. */
    private Runnable pickPicture(Consumer<String> open) {
        // The callback passes the path on only when isPicked is true; a cancelled pick does
        // nothing.
        ActivityResultLauncher<MediaPickerParameter> picker = registerForActivityResult(new MediaPickerContract(),
                result -> {
                    if (result.isPicked()) {
                        open.accept(result.getPath());
                    }
                });
        // Each tap launches the picker limited to pictures.
        return () -> picker.launch(new MediaPickerParameter().picture());
    }

    /** A new note first, then each saved note (time and start of its content); a saved one opens by its id. */
    private void chooseNote() {
        // Loads every note whose id is above 0, in the order LitePal returns them.
        List<NoteModel> notes = LitePal.where("id > ?", "0").find(NoteModel.class);
        // The array has one slot more than there are notes: slot 0 is "新建笔记" and note i sits at i
        // + 1. A choice `which` therefore maps back to notes.get(which - 1).
        String[] items = new String[notes.size() + 1];
        items[0] = "新建笔记";
        for (int i = 0; i < notes.size(); i++) {
            String content = notes.get(i).content;
            // Shows at most the first 6 characters of the content. A 10-character content shows
            // characters 0 to 5; a 4-character one shows all 4.
            items[i + 1] = notes.get(i).time + " " + content.substring(0, Math.min(content.length(), 6));
        }
        new QMUIDialog.MenuDialogBuilder(this).addItems(items, (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(this, NoteActivity.class);
            // Choice 0 starts NoteActivity without an id. Any other choice adds that note's id as
            // the "id" extra.
            startActivity(which == 0 ? intent : intent.putExtra("id", notes.get(which - 1).id));
        }).show();
    }

    /**
     * The only place the two lists grow, so every row is added through here.
     */
    private void addRow(String title, Runnable action) {
        titles.add(title);
        actions.add(action);
    }
}
