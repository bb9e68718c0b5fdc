/*
 * Binds the content, addimg, img and topbar fields of NoteActivity to their layout views by id,
 * throwing if any view is missing or has the wrong type; the activity's init reads these fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteActivity_ViewBinding implements Unbinder {
  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target, View source) {
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field \'content\'", EditText.class);
    target.addimg = Utils.findRequiredViewAsType(source, R.id.addimg, "field \'addimg\'", QMUIAlphaImageButton.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field \'img\'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field \'topbar\'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
