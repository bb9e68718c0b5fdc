/*
 * Ruler screen: a RulerView whose unit type follows a radio group, plus a camera button that
 * toggles a preview in a TextureView. The button's selected state is the on/off flag. Turning the
 * camera on shows the texture and, on the first time only, creates and starts a RulerCamera.
 * Turning it off only hides the texture. If j0.f does not return true for the camera permission,
 * the same toggle runs after PermissionHelper reports the permission granted. onDestroy stops the
 * RulerCamera and drops it.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import e.c.a.j0;

import java.util.HashMap;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.RulerCamera;
import tai.mengzhu.circle.view.ruler.camera.RulerView;

public final class Ruler1Activity extends AdActivity {

    /**
     * Null until the first camera start, then reused for every later turn-on; stopped and set back
     * to null in onDestroy.
     */
    private RulerCamera ruler;
    /**
     * Id-to-View cache used by findCachedViewById, built lazily.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return com.oejun.gyoug.wgu.R.layout.activity_ruler1;
    }

    /**
     * No camera work happens here; the camera starts only from the button, and the ruler unit
     * changes only from the radio group.
     */
    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("直尺").setTextColor(Color.WHITE);
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).addLeftImageButton(com.oejun.gyoug.wgu.R.mipmap.icon_back_white, com.oejun.gyoug.wgu.R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Ruler1Activity.this.finish();
            }
        });
        ((RadioGroup) findCachedViewById(R.id.rg_ruler)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                RulerView rulerView;
                int unitType;
                // rb_ruler1 gives unit type 0; any other checked id gives 1, including -1, which
                // RadioGroup passes when the check is cleared.
                if (i == com.oejun.gyoug.wgu.R.id.rb_ruler1) {
                    rulerView = (RulerView) Ruler1Activity.this.findCachedViewById(R.id.ruler_view);
                    unitType = 0;
                } else {
                    rulerView = (RulerView) Ruler1Activity.this.findCachedViewById(R.id.ruler_view);
                    unitType = 1;
                }
                rulerView.setUnitType(unitType);
            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (j0.f(activity, "android.permission.CAMERA")) {
                    QMUIAlphaImageButton cameraButton = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera);
                    // Selected means the camera is on, so this click turns it off.
                    if (cameraButton.isSelected()) {
                        QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera);
                        button.setSelected(false);
                        ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera)).setImageResource(com.oejun.gyoug.wgu.R.mipmap.ic_camera_close);
                        TextureView textureView = (TextureView) findCachedViewById(R.id.texture_view);
                        // Only hides the preview; the RulerCamera is not stopped here, and the
                        // next turn-on reuses it.
                        textureView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera);
                    button.setSelected(true);
                    ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera)).setImageResource(com.oejun.gyoug.wgu.R.mipmap.ic_camera_open);
                    // The button is marked selected and shows the open icon before startCamera
                    // makes the texture visible.
                    startCamera();
                    return;
                }
                // Without the camera permission, ask for it first and toggle the camera once granted
                // On grant, this runs the same toggle as the granted branch above, so both paths
                // must be kept in step.
                PermissionHelper.request(activity, "用于打开摄像头进行直尺测量", new PermissionHelper.Callback() {
                    @Override
                    public void onDenied() {
                        // Falls back to the interface's default handling; the button keeps its
                        // current state.
                        PermissionHelper.Callback.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        // Reads the selected state at grant time, so the toggle acts on whatever
                        // state the button has by then.
                        QMUIAlphaImageButton cameraButton = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera);
                        if (cameraButton.isSelected()) {
                            QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera);
                            button.setSelected(false);
                            ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera)).setImageResource(com.oejun.gyoug.wgu.R.mipmap.ic_camera_close);
                            TextureView textureView = (TextureView) findCachedViewById(R.id.texture_view);
                            textureView.setVisibility(View.INVISIBLE);
                            return;
                        }
                        QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera);
                        button.setSelected(true);
                        ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_camera)).setImageResource(com.oejun.gyoug.wgu.R.mipmap.ic_camera_open);
                        startCamera();
                    }
                }, "android.permission.CAMERA");
            }
        });
    }

    /**
     * Annotated for API 21 and up, as is onDestroy, which stops the camera.
     */
    @RequiresApi(21)
    private final void startCamera() {
        TextureView textureView = (TextureView) findCachedViewById(R.id.texture_view);
        textureView.setVisibility(View.VISIBLE);
        // The null guard means a repeat turn-on only makes the texture visible again, with no
        // second RulerCamera built or started.
        if (ruler == null) {
            TextureView textureView2 = (TextureView) findCachedViewById(R.id.texture_view);
            // RulerCamera takes this activity and the texture view it draws into.
            ruler = new RulerCamera(this, textureView2);
            RulerCamera rulerCamera = ruler;
            if (rulerCamera != null) {
                rulerCamera.start();
            }
        }
    }

    @RequiresApi(21)
    @Override
    protected void onDestroy() {
        // Stops the camera after the base class's own teardown, then clears the field.
        super.onDestroy();
        RulerCamera rulerCamera = ruler;
        if (rulerCamera != null) {
            rulerCamera.stop();
        }
        ruler = null;
    }

    /**
     * Caches each findViewById result by id, so later calls for the same id skip the view-tree
     * search; the map is created on first use.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
