package tai.mengzhu.circle.store;

import org.junit.Test;

import java.math.BigDecimal;

import tai.mengzhu.circle.store.Labels.Currency;

import static org.junit.Assert.assertEquals;

public class LabelsTest {

    private static String convert(String value, Currency from, Currency to) {
        return Labels.convert(new BigDecimal(value), from, to, 9).stripTrailingZeros().toPlainString();
    }

    /** Rounded half up at the scale: 1 g is 0.002204622(62...) lb. */
    @Test
    public void mass() {
        assertEquals("1000", convert("1", Currency.EG_T, Currency.EG_KG));
        assertEquals("16", convert("1", Currency.EG_LB, Currency.EG_OZ));
        assertEquals("0.2", convert("1", Currency.EG_CT, Currency.EG_G));
        assertEquals("1000000", convert("1", Currency.EG_G, Currency.EG_UG));
        assertEquals("0.002204623", convert("1", Currency.EG_G, Currency.EG_LB));
    }

    @Test
    public void length() {
        assertEquals("12", convert("1", Currency.LG_INC, Currency.LG_INCH));
        assertEquals("2.54", convert("1", Currency.LG_INCH, Currency.LG_CM));
        assertEquals("1000000000000", convert("1", Currency.LG_KM, Currency.LG_NM));
        assertEquals("0.1", convert("1", Currency.LG_CM, Currency.LG_Dm));
    }

    @Test
    public void volume() {
        assertEquals("128", convert("1", Currency.VO_USGAL, Currency.VO_MOZ));
        assertEquals("160", convert("1", Currency.VO_UKGAL, Currency.VO_YOZ));
        assertEquals("1000", convert("1", Currency.VO_L, Currency.VO_CM));
        assertEquals("1", convert("1", Currency.VO_FM, Currency.VO_L));
        assertEquals("0.000001", convert("1000", Currency.VO_HM, Currency.VO_M));
        assertEquals("1000000000", convert("1", Currency.VO_KM, Currency.VO_M));
    }

    /** Through the offsets: each scale to and from Celsius and Kelvin. */
    @Test
    public void temperature() {
        assertEquals("212", convert("100", Currency.SH_S, Currency.HU_S));
        assertEquals("-40", convert("-40", Currency.HU_S, Currency.SH_S));
        assertEquals("-273.15", convert("0", Currency.KA_S, Currency.SH_S));
        assertEquals("273.15", convert("32", Currency.HU_S, Currency.KA_S));
        assertEquals("0", convert("491.67", Currency.LA_S, Currency.SH_S));
        assertEquals("100", convert("80", Currency.LE_S, Currency.SH_S));
        assertEquals("80", convert("373.15", Currency.KA_S, Currency.LE_S));
        assertEquals("671.67", convert("100", Currency.SH_S, Currency.LA_S));
    }
}
