/*
 * Wires ScaleActivity's views and buttons. The constructor looks up bannerView, topBar and the
 * four EditText fields in source and stores them on the target. It then routes clicks on the
 * buttons jt4, ck and js_jz to the target's single onClick, which tells them apart by view id.
 * findRequiredViewAsType fails when a view is absent or of another type, so the layout must
 * contain every id used here.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScaleActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScaleActivity_ViewBinding(final ScaleActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", EditText.class);
    target.ten = Utils.findRequiredViewAsType(source, R.id.ten, "field 'ten'", EditText.class);
    target.eight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", EditText.class);
    target.sixteen = Utils.findRequiredViewAsType(source, R.id.sixteen, "field 'sixteen'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jt4, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. All three
    // buttons share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.js_jz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
