/*
 * Fills WenduActivity's eight view fields from the inflated layout with ButterKnife's
 * findRequiredViewAsType. That call throws when an id is missing or its view has another type.
 * unbind does nothing, so the fields keep their views afterwards.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WenduActivity_ViewBinding implements Unbinder {

    /**
     * Finds each id under source and casts the view to the field's type. The quoted field names
     * are used only in the error message.
     */
    @UiThread
    public WenduActivity_ViewBinding(WenduActivity target, View source) {
        target.tvWz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tvWz'", TextView.class);
        target.tvTgwd = Utils.findRequiredViewAsType(source, R.id.tv_tgwd, "field 'tvTgwd'", TextView.class);
        target.tvSwwd = Utils.findRequiredViewAsType(source, R.id.tv_swwd, "field 'tvSwwd'", TextView.class);
        target.tvFx = Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tvFx'", TextView.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.tvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tvFs'", TextView.class);
        target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }

}
