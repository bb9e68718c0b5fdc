/*
 * Starts SosActivity with camera "0" registered by ShouDianTongActivityTest.camera(), then waits
 * until the torch comes on. It destroys the activity and samples the torch six times at 200 ms
 * intervals to check that it stays off.
 */
package tai.mengzhu.circle.activty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraManager;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SosActivityTest {

    @Test
    public void blinksTheTorchUntilDestroyed() throws InterruptedException {
        ShadowCameraManager camera = ShouDianTongActivityTest.camera();
        ActivityController<SosActivity> controller = Robolectric.buildActivity(SosActivity.class).setup();
        // The torch lighting after setup, with no tap, shows that blinking starts on its own.
        assertTrue(Screens.await(() -> camera.getTorchMode("0")));
        controller.destroy();
        // A blink already past its check may light the torch once more; after it the torch stays off.
        Thread.sleep(1100);
        for (int i = 0; i < 6; i++) {
            assertFalse(camera.getTorchMode("0"));
            Thread.sleep(200);
        }
    }
}
