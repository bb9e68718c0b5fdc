/*
 * Wires SjCoderActivity to its layout: the constructor assigns the title bar and text view fields
 * by id, and routes clicks on the generate and copy buttons to the activity's single onClick,
 * which tells them apart by id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SjCoderActivity_ViewBinding implements Unbinder {
    @UiThread
    public SjCoderActivity_ViewBinding(final SjCoderActivity activity, View view) {
        // Each lookup fails with an exception naming the field or method if the id is missing from
        // the layout.
        activity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        activity.coder = Utils.findRequiredViewAsType(view, R.id.coder, "field 'coder'", TextView.class);
        Utils.findRequiredView(view, R.id.sj_btn, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.coder_copy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
