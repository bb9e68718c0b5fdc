/*
 * Flashes the camera torch on and off from a background thread for as long as the screen is alive.
 * init fetches the CameraManager before it starts the loop, and that order matters because the
 * loop toggles the torch through that manager. onDestroy clears the shared volatile flag and
 * switches the torch off.
 */
package tai.mengzhu.circle.activty;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class SosActivity extends AdActivity {
    /**
     * Volatile so the flashing thread sees the write that onDestroy makes on the main thread; it
     * starts true, so the loop runs as soon as it is started.
     */
    private volatile boolean flashing = true;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private CameraManager cameraManager;

    /**
     * The argument is a half-period in milliseconds: the torch stays on for i ms and off for i ms,
     * so 500 gives one full flash per second. An interrupt is only logged and the loop goes on;
     * the flag alone ends it, and it is checked only after a whole on-off cycle.
     */
    public void startFlashing(int i) {
        new Thread(new Runnable() {
            @Override
            @RequiresApi(api = 23)
            public void run() {
                while (SosActivity.this.flashing) {
                    SosActivity.this.turnOnTorch();
                    try {
                        Thread.sleep((long) i);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    SosActivity.this.turnOffTorch();
                    try {
                        Thread.sleep((long) i);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos;
    }

    @Override
    protected void init() {
        this.topBar.setTitle("SOS");
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SosActivity.this.finish();
            }
        });
        this.cameraManager = (CameraManager) getSystemService("camera");
        startFlashing(500);
    }

    @RequiresApi(api = 23)
    public void turnOffTorch() {
        try {
            this.cameraManager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = 23)
    public void turnOnTorch() {
        try {
            this.cameraManager.setTorchMode("0", true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    @RequiresApi(api = 23)
    protected void onDestroy() {
        super.onDestroy();
        this.flashing = false;
        turnOffTorch();
    }
}
