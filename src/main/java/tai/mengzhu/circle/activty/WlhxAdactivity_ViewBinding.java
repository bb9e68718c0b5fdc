/*
 * Binds WlhxAdactivity's view fields to views found by id in a source view. The scan and start
 * buttons are wired to the activity's onClick through debouncing listeners. unbind nulls every
 * bound field and may succeed only once per binding.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WlhxAdactivity_ViewBinding implements Unbinder {
    private WlhxAdactivity target;

    /**
     * Each lookup is a required one, so a missing id or a wrong view type fails here, with the
     * field name in the message.
     */
    @UiThread
    public WlhxAdactivity_ViewBinding(WlhxAdactivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.ip = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'ip'", EditText.class);
        target.etMac = Utils.findRequiredViewAsType(source, R.id.et_mac, "field 'etMac'", EditText.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        View view;
        // The same view object is stored in the field and given the click listener, so both share
        // one lookup.
        view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
        target.scan = Utils.castView(view, R.id.scan, "field 'scan'", QMUIAlphaTextView.class);
        // DebouncingOnClickListener forwards the first tap to onClick and drops rapid repeat taps,
        // so one burst of taps records one pending action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field is cleared first, so a second unbind finds null.
        WlhxAdactivity target = this.target;
        if (target != null) {
            this.target = null;

            target.topBar = null;
            target.ip = null;
            target.etMac = null;
            target.list1 = null;
            target.scan = null;
            target.start = null;
        } else {
            // A second call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
