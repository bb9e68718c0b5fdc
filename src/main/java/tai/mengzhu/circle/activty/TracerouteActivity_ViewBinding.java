package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the views by id and sends clicks on the start button to TracerouteActivity.onClick.
 */
public class TracerouteActivity_ViewBinding implements Unbinder {
    @UiThread
    public TracerouteActivity_ViewBinding(TracerouteActivity target, View source) {

        target.topbar = c.c(source, R.id.topbar, "field \'topbar\'", QMUITopBarLayout.class);
        target.result = c.c(source, R.id.result, "field \'result\'", TextView.class);
        target.input = c.c(source, R.id.input, "field \'input\'", EditText.class);
        // The start button is looked up by the androidx.legacy id, not the app's R, so the layout
        // must use that id.
        View view = c.b(source, androidx.legacy.v4.R.id.start, "field \'start\' and method \'onClick\'");
        target.start = c.a(view, androidx.legacy.v4.R.id.start, "field \'start\'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick();
            }
        });

    }
}
