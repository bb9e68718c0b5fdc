/*
 * Fills the activity's @BindView fields from a root view in the form Butterknife binder classes
 * use. The constructor looks up each id as a required view of the field's type and assigns it
 * straight into the package-private field, so the activity can use the fields in init.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LargeFileCleanupActivity_ViewBinding implements Unbinder {
    @UiThread
    public LargeFileCleanupActivity_ViewBinding(LargeFileCleanupActivity target, View source) {
        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has another type, so every listed id must exist in the layout.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.recyclerLargeFile = Utils.findRequiredViewAsType(source, R.id.recycler_large_file, "field 'recyclerLargeFile'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_large_file, "field 'emptyView'", QMUIEmptyView.class);
        target.allCheck = Utils.findRequiredViewAsType(source, R.id.qib_all_check, "field 'allCheck'", QMUIAlphaImageButton.class);
        target.clearBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'clearBtn'", Button.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
