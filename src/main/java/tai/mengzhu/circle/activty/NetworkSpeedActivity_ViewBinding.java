/*
 * Binds the seven view fields of NetworkSpeedActivity to their layout views by id. Each lookup
 * throws if the view is missing or has another type, so the layout must contain every listed id.
 * No click listeners are set here; the activity attaches its own in init.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NetworkSpeedActivity_ViewBinding implements Unbinder {
  @UiThread
  public NetworkSpeedActivity_ViewBinding(NetworkSpeedActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topBar\'", QMUITopBarLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.connection_type, "field \'tv_type\'", TextView.class);
    target.tv_now_speed = Utils.findRequiredViewAsType(source, R.id.now_speed, "field \'tv_now_speed\'", TextView.class);
    target.tv_ave_speed = Utils.findRequiredViewAsType(source, R.id.ave_speed, "field \'tv_ave_speed\'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field \'btn\'", Button.class);
    target.needle = Utils.findRequiredViewAsType(source, R.id.needle, "field \'needle\'", ImageView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.ip, "field \'tvIp\'", TextView.class);
  }

  /**
   * Nothing is released here; the bound fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
