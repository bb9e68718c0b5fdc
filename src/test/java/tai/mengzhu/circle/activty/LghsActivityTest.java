package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LghsActivityTest {

    /** 1 km in all nine units; from feet to inches only. */
    @Test
    public void convertsTheTypedValueIntoTheChosenUnits() {
        LghsActivity activity = Robolectric.setupActivity(LghsActivity.class);
        UnitScreens.type(activity, "1");
        // 1 km is 1000 / 0.0254 inches, which shows as 39370.078740157.
        assertEquals("[千米(km)=1, 米(m)=1000, 分米(dm)=10000, 厘米(cm)=100000, 毫米(mm)=1000000, "
                + "微米(um)=1000000000, 纳米(nm)=1000000000000, 英寸(inch)=39370.078740157, "
                + "英尺(ft)=3280.839895013]",
                UnitScreens.rows(activity).toString());
        // Index 8 of the source list is feet.
        UnitScreens.pick(activity, R.id.tv_dqdw, 8);
        // Index 0 of the target list is "all units", so index 8 is inches. One foot is 12 inches.
        UnitScreens.pick(activity, R.id.tv_mb, 8);
        assertEquals("[英寸(inch)=12]", UnitScreens.rows(activity).toString());
        // With the field emptied and the rows shown, picking all units still lists them all.
        UnitScreens.type(activity, "");
        UnitScreens.rows(activity);
        UnitScreens.pick(activity, R.id.tv_mb, 0);
        assertEquals(9, UnitScreens.rows(activity).size());
    }
}
