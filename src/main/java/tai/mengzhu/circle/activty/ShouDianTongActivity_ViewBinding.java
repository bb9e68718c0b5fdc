/*
 * Looks up the top bar, the torch switch image and the banner container in source and stores them
 * on the target. No click listeners are attached here, because the switch gets its listener in
 * init.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShouDianTongActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.kaiguan = Utils.findRequiredViewAsType(source, R.id.kaiguan, "field 'kaiguan'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
