/*
 * Robolectric test that Tab4Adapter reports taps on a row's three sub images to its sub item
 * listener, passing each sub model's pos.
 */
package tai.mengzhu.circle.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.entity.Tab4Model;
import tai.mengzhu.circle.entity.Tab4SubModel;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Tab4AdapterTest {

    @Test
    public void aTappedSubImageReportsItsPos() {
        List<Integer> taps = new ArrayList<>();
        // The listener collects each reported pos in tap order.
        Tab4Adapter adapter = new Tab4Adapter().setOnSubItemClickListener(taps::add);
        adapter.setList(Arrays.asList(new Tab4Model(Arrays.asList(
                new Tab4SubModel("a.png", 7), new Tab4SubModel("b.png", 8), new Tab4SubModel("c.png", 9)))));
        RecyclerView rv = FilterAdapterTest.show(adapter);
        rv.getChildAt(0).findViewById(R.id.img1).performClick();
        rv.getChildAt(0).findViewById(R.id.img2).performClick();
        rv.getChildAt(0).findViewById(R.id.img0).performClick();
        // Tapping img1, img2, then img0 reports 8, 9, 7: each image reports the sub model at its
        // own index, whatever the tap order.
        assertEquals(Arrays.asList(8, 9, 7), taps);
    }
}
