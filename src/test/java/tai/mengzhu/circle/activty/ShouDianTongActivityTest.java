/*
 * Registers a camera with id "0" in the shadow CameraManager. Each tap on ShouDianTongActivity's
 * switch must flip that camera's torch and swap the switch background between two mipmaps.
 * SosActivityTest reuses camera(), and both callers register the camera before building their
 * activity.
 */
package tai.mengzhu.circle.activty;

import android.hardware.camera2.CameraManager;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShouDianTongActivityTest {

    static ShadowCameraManager camera() {
        ShadowCameraManager camera = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return camera;
    }

    @Test
    public void tapsSwitchTheTorchAndItsIcon() {
        ShadowCameraManager camera = camera();
        ShouDianTongActivity activity = Robolectric.setupActivity(ShouDianTongActivity.class);
        activity.kaiguan.performClick();
        assertTrue(camera.getTorchMode("0"));
        // getCreatedFromResId gives the resource the background drawable was built from, so the
        // icon is checked by resource id.
        assertEquals(R.mipmap.anniuniu1, shadowOf(activity.kaiguan.getBackground()).getCreatedFromResId());
        activity.kaiguan.performClick();
        assertFalse(camera.getTorchMode("0"));
        assertEquals(R.mipmap.kaiguan, shadowOf(activity.kaiguan.getBackground()).getCreatedFromResId());
    }
}
