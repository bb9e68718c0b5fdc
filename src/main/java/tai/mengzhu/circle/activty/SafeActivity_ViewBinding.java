/*
 * Binds SafeActivity's annotated fields by id from a source view and routes clicks on the start
 * view to SafeActivity.onClick. Each required lookup throws if the id is missing or the view has a
 * different type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SafeActivity_ViewBinding implements Unbinder {
  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target, View source) {
    // Every field is bound this way, so a missing or mistyped view fails during binding rather
    // than on first use.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_ip = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tv_ip'", TextView.class);
    target.tvshow_seed = Utils.findRequiredViewAsType(source, R.id.tvshow_seed, "field 'tvshow_seed'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_wifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
    target.iv_gg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'iv_gg'", ImageView.class);
    target.iv_wangzhan = Utils.findRequiredViewAsType(source, R.id.iv_wangzhan, "field 'iv_wangzhan'", ImageView.class);
    target.tv_dns = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tv_dns'", TextView.class);
    // The start view is looked up once and serves as both the start field and the click source.
    View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    // DebouncingOnClickListener drops repeated clicks until the main thread has processed its
    // re-enable, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves the bound fields and the start view's click listener in place.
   */
  @Override
  public void unbind() {
  }
}
