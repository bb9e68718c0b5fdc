/*
 * Turns the camera flash on and off as a torch with one image button. init obtains the
 * CameraManager and installs a click listener that flips the torch on camera id "0" according to
 * the torchOn flag and swaps the button image to match. The top bar's back button closes the
 * screen, and the banner is switched off.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class ShouDianTongActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.kaiguan)
    ImageView kaiguan;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private CameraManager cameraManager;

    /**
     * Mirrors the last torch state this screen set, not a value read back from the camera. It
     * starts false, so the first tap asks to switch the torch on.
     */
    protected boolean torchOn = false;//标记闪光灯是否打开

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }


    private void onBackClicked(View view) {
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void init() {
        topbar.setTitle("手电筒");

        // Obtained once in init and reused for every tap.
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View arg0) {
                if (!torchOn) {//如果闪光灯为关，则开启闪光灯
                    try {
                        // If setTorchMode throws, the flag and the icon stay "off".
                        cameraManager.setTorchMode("0", true);//打开闪光灯
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                        return;
                    }
                    torchOn = true;//修改标记为打开
                    kaiguan.setBackgroundResource(R.mipmap.anniuniu1);
                } else {//如果闪光灯为开，则关闭闪光灯
                    try {
                        cameraManager.setTorchMode("0", false);//关闭闪光灯
                        // The "off" icon is set inside the try, so a failure keeps the "on" icon
                        // and the flag.
                        kaiguan.setBackgroundResource(R.mipmap.kaiguan);

                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                        return;
                    }

                    torchOn = false;//修改标记为关闭
                }
            }
        });

    }

    @Override
    protected boolean isBannerEnabled() {
        return false;
    }

}
