/*
 * Binds ShiduActivity's views from source into the target's fields and attaches click handlers to
 * the title and back views. For those two, one findRequiredView lookup serves both jobs: castView
 * checks the type for the field, and the same view gets a DebouncingOnClickListener that calls
 * target.onClick. ib_main1_refresh is bound as a field with no listener.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ShiduActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShiduActivity_ViewBinding(final ShiduActivity target, View source) {
    target.tv_shidu = Utils.findRequiredViewAsType(source, R.id.tv_shidu, "field 'tv_shidu'", TextView.class);
    View view;
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_main1_title, "field 'tv_main1_title' and method 'onClick'");
    target.tv_main1_title = Utils.castView(view, R.id.tv_main1_title, "field 'tv_main1_title'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ib_main1_refresh = Utils.findRequiredViewAsType(source, R.id.ib_main1_refresh, "field 'ib_main1_refresh'", QMUIAlphaImageButton.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
