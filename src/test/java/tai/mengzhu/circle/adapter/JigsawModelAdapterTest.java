/*
 * Robolectric test that JigsawModelAdapter paints the row at checkPosition purple and the others
 * grey, before and after checkPosition changes.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JigsawModelAdapterTest {

    private static int colour(RecyclerView rv, int row) {
        // Row backgrounds are plain ColorDrawables; any other background makes this cast fail.
        return ((ColorDrawable) rv.getChildAt(row).getBackground()).getColor();
    }

    @Test
    public void theCheckedLayoutIsPurple() {
        JigsawModelAdapter adapter = new JigsawModelAdapter();
        RecyclerView rv = FilterAdapterTest.show(adapter);
        assertEquals(0xFF989898, colour(rv, 0));
        adapter.checkPosition = 1;
        // After checkPosition changes, the notify plus a fresh measure and layout rebind the rows
        // so the colours update.
        adapter.notifyDataSetChanged();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        assertEquals(0xFF989898, colour(rv, 0));
        assertEquals(0xFF924EFD, colour(rv, 1));
    }
}
