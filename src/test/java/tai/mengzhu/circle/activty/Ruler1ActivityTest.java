/*
 * Runs Ruler1Activity at xhdpi, which is 320 dpi, to check the ruler's tick spacing for each unit
 * and the camera button's permission flow. The spacing in pixels is dpi divided by ticks per inch:
 * 320 / 25.4 ≈ 12.60 for millimetres and 320 / 10 = 32 for tenths of an inch. Without the camera
 * permission, the button opens a dialog and leaves the preview invisible. Once the permission is
 * granted, each press toggles the preview.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.R;
import tai.mengzhu.circle.view.ruler.camera.RulerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class Ruler1ActivityTest {

    /** Ticks are a millimetre, then a tenth of an inch, apart at the display's 320 dpi. */
    @Test
    public void unitsSwitchTheTickSpacing() {
        Ruler1Activity activity = Robolectric.setupActivity(Ruler1Activity.class);
        RulerView ruler = activity.findViewById(R.id.ruler_view);
        // The 0.01 tolerance absorbs float rounding around 12.598.
        assertEquals(320 / 25.4f, ruler.getTickSpacing(), 0.01f);
        ((RadioButton) activity.findViewById(R.id.rb_ruler2)).setChecked(true);
        assertEquals(32f, ruler.getTickSpacing(), 0.01f);
        ((RadioButton) activity.findViewById(R.id.rb_ruler1)).setChecked(true);
        assertEquals(320 / 25.4f, ruler.getTickSpacing(), 0.01f);
    }

    @Test
    public void cameraButtonAsksFirstThenShowsThePreview() {
        Ruler1Activity activity = Robolectric.setupActivity(Ruler1Activity.class);
        View camera = activity.findViewById(R.id.qib_camera);
        View preview = activity.findViewById(R.id.texture_view);
        camera.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(View.INVISIBLE, preview.getVisibility());

        // Clears the recorded dialog so that the null check below sees only dialogs from the next
        // press.
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, preview.getVisibility());
        // A third press hides the preview again, so the button toggles rather than only showing.
        camera.performClick();
        assertEquals(View.INVISIBLE, preview.getVisibility());
    }
}
