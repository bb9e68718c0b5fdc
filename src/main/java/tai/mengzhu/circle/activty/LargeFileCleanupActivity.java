/*
 * Lists files of at least 20 MiB found under external storage and lets the user select some and
 * clear them. startScan empties the shared files list and walks the storage tree on a new thread.
 * When the walk ends, onFilesLoaded runs on the UI thread, hands the list to LargeFileAdapter and
 * updates the controls through updateClearState. Clearing goes through a confirmation dialog, then
 * a worker thread runs a.d on each selected path and posts each row's removal back to the UI
 * thread, followed by onClearFinished. The adapter reports selection changes through
 * onSelectionChanged so the select-all button follows it.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.a;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import e.c.a.j0;

import java.io.File;
import java.util.ArrayList;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.LargeFileAdapter;
import tai.mengzhu.circle.entity.LargeFileModel;

/**
 * 大文件清理
 */
@SuppressLint("NonConstantResourceId")
public class LargeFileCleanupActivity extends AdActivity implements LargeFileAdapter.OnSelectionChangedListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.recycler_large_file)
    RecyclerView recyclerLargeFile;
    @BindView(R.id.empty_large_file)
    QMUIEmptyView emptyView;
    @BindView(R.id.qib_all_check)
    QMUIAlphaImageButton allCheck;
    @BindView(R.id.btn_clear)
    Button clearBtn;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Filled by the scan thread and handed to the adapter once the walk ends; startScan clears it
     * first so a rescan starts from nothing.
     */
    private final ArrayList<LargeFileModel> files = new ArrayList<>();
    private LargeFileAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_large_file_cleanup;
    }

    @Override
    protected void init() {
        topBar.setTitle("大文件清理");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        showBanner(bannerView, findViewById(R.id.bannerView2));

        adapter = new LargeFileAdapter();
        adapter.setOnSelectionChangedListener(this);
        recyclerLargeFile.setLayoutManager(new LinearLayoutManager(this));
        recyclerLargeFile.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerLargeFile.getItemAnimator()).setSupportsChangeAnimations(false);
        // Both controls stay disabled until updateClearState finds at least one row.
        allCheck.setEnabled(false);
        clearBtn.setEnabled(false);
        // When j0.f returns false for this permission, the empty view offers a button that
        // requests it and scans only once it is granted; a denial leaves the prompt in place.
        if (j0.f(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            startScan();
        } else {
            emptyView.show(false, "未授予储存权限，无法获取本地文件", "", "去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionHelper.request(activity, "用于获取本地文件进行清理",
                            new PermissionHelper.Callback() {
                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onGranted() {
                            startScan();
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            });
        }

        allCheck.setOnClickListener(this::onAllCheckClick);

        clearBtn.setOnClickListener(this::onClearClick);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        // Rescans and shows the loading state only when j0.f again returns true for the storage
        // permission; otherwise the screen is left as it was.
        if (j0.f(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            emptyView.show(true, "正在加载", null, null, null);
            startScan();
        }
    }

    @Override
    public void onSelectionChanged(boolean isAllSelected) {
        allCheck.setSelected(isAllSelected);
        // Tints the button with the primary color when the adapter reports every row selected, and
        // gray otherwise.
        allCheck.setColorFilter(allCheck.isSelected() ? ContextCompat.getColor(this, R.color.colorPrimary) : Color.parseColor("#BFBFBF"));
    }

    private void startScan() {
        files.clear();
        // The recursive walk can touch many files, so it runs off the UI thread and returns its
        // results through runOnUiThread.
        new Thread(this::scanStorage).start();
    }

    private void scanStorage() {
        scanDirectory(Environment.getExternalStorageDirectory());
        runOnUiThread(this::onFilesLoaded);
    }

    private void scanDirectory(File file) {
        // list() returns null for a path it cannot read as a directory, and the check treats that
        // like an empty folder.
        String[] fileList = file.list();
        if (fileList != null && fileList.length > 0) {
            for (String name : fileList) {
                File childFile = new File(file.getAbsoluteFile(), name);
                // Hidden entries and names starting with a dot are skipped, along with everything
                // beneath such folders.
                if (!childFile.isHidden() && !name.startsWith(".")) {
                    if (childFile.isDirectory()) {
                        scanDirectory(childFile);
                    } else {
                        long fileSize = childFile.length();
                        // 不小于20M才认为是大文件
                        if (!(fileSize < 20 * 1024 * 1024)) {
                            LargeFileModel fileModel = new LargeFileModel();
                            fileModel.setName(name);
                            fileModel.setPath(childFile.getAbsolutePath());
                            // Stores the string a.a returns for the byte count.
                            fileModel.setSize(a.a(fileSize));
                            files.add(fileModel);
                        }
                    }
                }
            }
        }
    }

    private void onFilesLoaded() {
        adapter.setList(files);
        updateClearState();
    }

    private void onClearClick(View view) {
        // An empty selection only shows an error tip; the dialog opens only when at least one file
        // is selected.
        if (adapter.getSelectedItems().size() > 0) {
            showConfirmDialog();
        } else {
            showErrorTip(topBar, "未选择文件！");
        }
    }

    private void onAllCheckClick(View view) {
        // Flips its own state first, then applies that state to every row through selectAll.
        allCheck.setSelected(!allCheck.isSelected());
        adapter.selectAll(allCheck.isSelected());
        allCheck.setColorFilter(allCheck.isSelected() ? Color.parseColor("#FB8F13") : Color.parseColor("#BFBFBF"));
    }

    private void onBackClick(View view) {finish();}

    private void updateClearState() {
        boolean isEnabled = false;
        // Runs after each scan and each clear, so the controls and the empty message follow the
        // current row count.
        if (adapter.getItemCount() > 0) {
            isEnabled = true;
            emptyView.hide();
        } else {
            emptyView.show(false, "暂无可清理的大文件", null, null, null);
        }

        allCheck.setEnabled(isEnabled);
        clearBtn.setEnabled(isEnabled);
    }

    private void showConfirmDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("确定清理选中文件吗？");
        builder.addAction("取消", (dialog, i) -> dialog.dismiss());
        builder.addAction("确定", this::onConfirmClear);
        builder.show();
    }

    private void onConfirmClear(QMUIDialog dialog, int index) {
        dialog.dismiss();
        showLoading("正在清理...");
        // The work runs on its own thread while the loading indicator shows.
        new Thread(this::clearFiles).start();
    }

    private void clearFiles() {
        for (final LargeFileModel item : adapter.getSelectedItems()) {
            a.d(item.getPath());
            // Each removal is posted to the UI thread, which owns the adapter. The posts run in
            // order, so onClearFinished, posted last, sees the list after every removal.
            runOnUiThread(() -> removeFileFromAdapter(item));
        }
        // Emptied after the loop so no cleared item stays selected.
        adapter.getSelectedItems().clear();
        runOnUiThread(this::onClearFinished);
    }

    private void onClearFinished() {
        hideLoading();
        showSuccessTip(topBar, "清理完成");
        // Resets select-all to its unselected look, since nothing is selected any more.
        allCheck.setSelected(false);
        allCheck.setColorFilter(Color.parseColor("#BFBFBF"));
        updateClearState();
    }

    private void removeFileFromAdapter(LargeFileModel item) {
        adapter.remove(item);
    }
}
