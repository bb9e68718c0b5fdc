/*
 * onCreate sets the layout from getLayoutId, binds the views, then calls init, so subclasses can
 * use their views and the activity and context fields inside init. onStop and onResume share the
 * left flag, so refreshContent runs on each return after the screen was stopped but not on the
 * first resume. The loading dialog lives in one field, so a new showLoading replaces the old one.
 * Tips dismiss themselves after 1.5 seconds.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views through the screen's _ViewBinding, runs
 * init, and shows the loading and tip dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    /**
     * True from onStop until the next onResume, which clears it before calling refreshContent.
     */
    private boolean left;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Order matters: binding needs the content view, and init needs the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (left) {
            left = false;
            refreshContent();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        left = true;
    }

    /**
     * Runs when the screen is shown again after leaving it.
     */
    protected void refreshContent() {
    }

    public void showLoading(String message) {
        // On the UI thread runOnUiThread runs at once, so the old dialog is dismissed and the
        // field cleared before the new dialog is created.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(false);
        loadingDialog.show();
    }

    /**
     * May be called from any thread.
     */
    public void hideLoading() {
        runOnUiThread(() -> {
            // Once the activity is destroyed, the dismiss is skipped and the field keeps the
            // dialog.
            if (loadingDialog != null && !isDestroyed()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });
    }

    public void showTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    public void showErrorTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showSuccessTip(View view, String message) {
        showTip(view, message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    private void showTip(View view, String message, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        dialog.show();
        // Dismissal is posted on the given view's queue 1500 ms later and skipped if the activity
        // is destroyed by then.
        view.postDelayed(() -> {
            if (!isDestroyed()) {
                dialog.dismiss();
            }
        }, 1500);
    }
}
