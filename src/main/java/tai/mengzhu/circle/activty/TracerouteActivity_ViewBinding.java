/*
 * Connects TracerouteActivity's annotated fields to views found under the source view, and routes
 * start-button clicks to its onClick. The constructor does all the work, so those fields are only
 * usable after it has run.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TracerouteActivity_ViewBinding implements Unbinder {
    @UiThread
    public TracerouteActivity_ViewBinding(TracerouteActivity target, View source) {

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topbar\'", QMUITopBarLayout.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field \'result\'", TextView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field \'input\'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.start, "field \'start\' and method \'onClick\'");
        target.start = Utils.castView(view, R.id.start, "field \'start\'", QMUIAlphaImageButton.class);
        // The debouncing listener drops rapid repeat clicks before forwarding a click to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
