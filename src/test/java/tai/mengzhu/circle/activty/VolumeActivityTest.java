package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VolumeActivityTest {

    /** 1 m³ in all ten units; from US gallons to litres only. */
    @Test
    public void convertsTheTypedValueIntoTheChosenUnits() {
        VolumeActivity activity = Robolectric.setupActivity(VolumeActivity.class);
        UnitScreens.type(activity, "1");
        // Values show up to nine decimals with trailing zeros dropped; for example, 1 m³ =
        // 0.000000001 km³.
        assertEquals("[立方千米(km³)=0.000000001, 立方米(m³)=1, 立方分米(dm³)=1000, 立方厘米(cm³)=1000000, "
                + "立方毫米(mm³)=1000000000, 升(l)=1000, 英制加仑(uk gal)=219.969248299, "
                + "美制加仑(us gal)=264.172052358, 美制液体盎司(us fl oz)=33814.022701843, "
                + "英制液体盎司(uk fl oz)=35195.079727854]",
                UnitScreens.rows(activity).toString());
        // The source popup lists the ten units from 0, so 7 is US gallons. The target popup has
        // "all" at 0, so 6 is litres.
        UnitScreens.pick(activity, R.id.tv_dqdw, 7);
        UnitScreens.pick(activity, R.id.tv_mb, 6);
        // 1 US gallon = 3.785411784 l.
        assertEquals("[升(l)=3.785411784]", UnitScreens.rows(activity).toString());
        // With the field emptied and the rows shown, picking all units still lists them all.
        UnitScreens.type(activity, "");
        UnitScreens.rows(activity);
        UnitScreens.pick(activity, R.id.tv_mb, 0);
        assertEquals(10, UnitScreens.rows(activity).size());
    }
}
