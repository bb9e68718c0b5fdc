/*
 * Connects a NetUtilActivity to its layout. The constructor looks up six views by id and stores
 * each one in the activity field of the same name. It also sends taps on the start view to the
 * activity's onClick. findRequiredViewAsType and findRequiredView throw if a view is missing or
 * has another type, so the layout has to contain every id used here.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NetUtilActivity_ViewBinding implements Unbinder {
  @UiThread
  public NetUtilActivity_ViewBinding(final NetUtilActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topBar\'", QMUITopBarLayout.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field \'ip\'", AppCompatEditText.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field \'result\'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field \'scrollView\'", ScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field \'bannerView\'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field \'bannerView2\'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps into one, then passes the tapped
    // view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }


  /**
   * Nothing is released here: the fields keep their views and the click listener stays attached.
   */
  @Override
  public void unbind() {
  }
}
