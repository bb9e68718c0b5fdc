package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JldwhsActivityTest {

    /** 1 kg lists all eight units; from pounds to grams only; .5 typed from its first character. */
    @Test
    public void convertsTheTypedValueIntoTheChosenUnits() {
        JldwhsActivity activity = Robolectric.setupActivity(JldwhsActivity.class);
        UnitScreens.type(activity, "1");
        assertEquals("[吨(t)=0.001, 千克(kg)=1, 克(g)=1000, 毫克(mg)=1000000, 微克(μg)=1000000000, "
                + "磅(lb)=2.204622622, 盎司(oz)=35.27396195, 克拉(ct)=5000]",
                UnitScreens.rows(activity).toString());
        // Index 5 of the source list is pounds.
        UnitScreens.pick(activity, R.id.tv_dqdw, 5);
        // Index 0 of the target list is "all units", so index 3 is grams.
        UnitScreens.pick(activity, R.id.tv_mb, 3);
        // 1 lb is exactly 453.59237 g.
        assertEquals("[克(g)=453.59237]", UnitScreens.rows(activity).toString());
        // A lone "." must not break the screen. Typing ".5" after it reads as 0.5, which is
        // 226.796185 g.
        UnitScreens.type(activity, ".");
        UnitScreens.type(activity, ".5");
        assertEquals("[克(g)=226.796185]", UnitScreens.rows(activity).toString());
        // With the field emptied and the rows shown, picking all units still lists them all.
        UnitScreens.type(activity, "");
        UnitScreens.rows(activity);
        UnitScreens.pick(activity, R.id.tv_mb, 0);
        assertEquals(8, UnitScreens.rows(activity).size());
    }
}
