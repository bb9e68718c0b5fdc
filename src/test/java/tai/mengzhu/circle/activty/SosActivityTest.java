package tai.mengzhu.circle.activty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SosActivityTest {

    @Test
    public void blinksTheTorchUntilDestroyed() throws InterruptedException {
        ShadowCameraManager camera = ShouDianTongActivityTest.camera();
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class).setup();
        Thread.sleep(200);
        assertTrue(camera.getTorchMode("0"));
        controller.destroy();
        for (int i = 0; i < 8; i++) {
            Thread.sleep(200);
            assertFalse(camera.getTorchMode("0"));
        }
    }
}
