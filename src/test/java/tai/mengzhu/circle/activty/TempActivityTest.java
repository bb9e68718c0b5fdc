package tai.mengzhu.circle.activty;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    /** 100 °C in all five scales; from kelvin to Fahrenheit only; -40 typed from its first character. */
    @Test
    public void convertsTheTypedValueIntoTheChosenUnits() {
        TempActivity activity = Robolectric.setupActivity(TempActivity.class);
        UnitScreens.type(activity, "100");
        // 100 °C is 212 °F (100 × 9/5 + 32), 373.15 K, 671.67 °R (373.15 × 1.8) and 80 °Re (100 ×
        // 0.8).
        assertEquals("[摄氏(°C)=100, 华氏(°F)=212, 开氏(°K)=373.15, 兰氏(°R)=671.67, 列氏(°Re)=80]",
                UnitScreens.rows(activity).toString());
        // Index 2 picks kelvin as the source and Fahrenheit as the target. 100 K × 1.8 − 459.67 =
        // −279.67 °F.
        UnitScreens.pick(activity, R.id.tv_dqdw, 2);
        UnitScreens.pick(activity, R.id.tv_mb, 2);
        assertEquals("[华氏(°F)=-279.67]", UnitScreens.rows(activity).toString());
        // A lone "-" is skipped like an empty field; -40 °F is -40 °C.
        UnitScreens.pick(activity, R.id.tv_dqdw, 1);
        UnitScreens.pick(activity, R.id.tv_mb, 1);
        UnitScreens.type(activity, "-");
        UnitScreens.type(activity, "-40");
        assertEquals("[摄氏(°C)=-40]", UnitScreens.rows(activity).toString());
        // With the field emptied and the rows shown, picking all scales still lists them all.
        UnitScreens.type(activity, "");
        UnitScreens.rows(activity);
        // Index 0 of the target list stands for all five scales.
        UnitScreens.pick(activity, R.id.tv_mb, 0);
        assertEquals(5, UnitScreens.rows(activity).size());
    }
}
