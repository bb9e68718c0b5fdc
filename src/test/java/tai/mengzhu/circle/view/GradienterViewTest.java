/*
 * Robolectric test of GradienterView's dot. draw passes a Canvas whose drawCircle records the last
 * circle's centre and paint colour in dot, so the test can read where and how the dot was painted
 * after setAngles. The view gets its fill and active colours through a built attribute set and is
 * laid out at 800 by 800.
 */
package tai.mengzhu.circle.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GradienterViewTest {
    /** The last circle drawn: x, y, colour. */
    private final float[] dot = new float[3];

    private void draw(GradienterView view) {
        // Only the last drawCircle call is kept, so the dot must be the last circle the view
        // draws.
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dot[0] = cx;
                dot[1] = cy;
                dot[2] = paint.getColor();
            }
        });
    }

    @Test
    public void theDotStaysInsideTheRingAndTurnsActiveAtTheCentre() {
        GradienterView view = new GradienterView(App.getContext(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fillColor, "#FF0000").addAttribute(R.attr.activeColor, "#00FF00").build());
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 800, 800);
        // centre (400, 400), ring 400, dot 50: a tilt far past the edge stops at 350 from the centre
        view.setAngles(Math.PI, 0);
        draw(view);
        assertEquals(750, dot[0], 0.01);
        assertEquals(400, dot[1], 0.01);
        // Away from the centre, the dot uses fillColor (red).
        assertEquals(0xFFFF0000, (int) dot[2]);
        view.setAngles(0, 0);
        draw(view);
        assertEquals(400, dot[0], 0.01);
        // At zero angles the dot sits at the centre and takes activeColor (green).
        assertEquals(0xFF00FF00, (int) dot[2]);
    }
}
