/*
 * Assigns the SosActivity title bar field from the layout by id; the lookup throws if no view with
 * that id exists, and unbind leaves the field set.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SosActivity_ViewBinding implements Unbinder {
    @UiThread
    public SosActivity_ViewBinding(SosActivity sosActivity, View view) {
        sosActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
