package tai.mengzhu.circle.store;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The units of the mass, length, temperature and volume converters. A value x of a unit is
 * (x + offset) * factor / divisor in the family's base unit (kg, m, K, m³); only temperatures
 * have an offset.
 */
public class Labels {

    /**
     * Holds every unit of all families; the name prefix groups them: EG mass, LG length, SH, HU,
     * KA, LA, LE temperature, VO volume. Convert only within one family.
     */
    public enum Currency {
        EG_T("吨", "t", "1000"),
        EG_KG("千克", "kg", "1"),
        EG_G("克", "g", "0.001"),
        EG_MG("毫克", "mg", "0.000001"),
        EG_UG("微克", "μg", "0.000000001"),
        EG_LB("磅", "lb", "0.45359237"),
        EG_OZ("盎司", "oz", "0.028349523125"),
        EG_CT("克拉", "ct", "0.0002"),
        LG_KM("千米", "km", "1000"),
        LG_M("米", "m", "1"),
        LG_Dm("分米", "dm", "0.1"),
        LG_CM("厘米", "cm", "0.01"),
        LG_MM("毫米", "mm", "0.001"),
        LG_UM("微米", "um", "0.000001"),
        LG_NM("纳米", "nm", "0.000000001"),
        LG_INCH("英寸", "inch", "0.0254"),
        LG_INC("英尺", "ft", "0.3048"),
        /**
         * E.g. 32 °F is (32 + 459.67) * 5 / 9 = 273.15 K, the same as 0 °C.
         */
        SH_S("摄氏", "°C", "273.15", "1", "1"),
        HU_S("华氏", "°F", "459.67", "5", "9"),
        KA_S("开氏", "°K", "0", "1", "1"),
        LA_S("兰氏", "°R", "0", "5", "9"),
        LE_S("列氏", "°Re", "218.52", "5", "4"),
        VO_KM("立方千米", "km³", "1000000000"),
        VO_M("立方米", "m³", "1"),
        VO_FM("立方分米", "dm³", "0.001"),
        VO_CM("立方厘米", "cm³", "0.000001"),
        VO_HM("立方毫米", "mm³", "0.000000001"),
        VO_L("升", "l", "0.001"),
        VO_UKGAL("英制加仑", "uk gal", "0.00454609"),
        VO_USGAL("美制加仑", "us gal", "0.003785411784"),
        VO_MOZ("美制液体盎司", "us fl oz", "0.0000295735295625"),
        VO_YOZ("英制液体盎司", "uk fl oz", "0.0000284130625");

        private final String label;
        private final String symbol;
        private final BigDecimal offset;
        private final BigDecimal factor;
        private final BigDecimal divisor;

        /**
         * Units without an offset: offset 0, divisor 1.
         */
        Currency(String label, String symbol, String factor) {
            this(label, symbol, "0", factor, "1");
        }

        Currency(String label, String symbol, String offset, String factor, String divisor) {
            this.label = label;
            this.symbol = symbol;
            // Built from decimal text so the factors are exact.
            this.offset = new BigDecimal(offset);
            this.factor = new BigDecimal(factor);
            this.divisor = new BigDecimal(divisor);
        }

        public String getLabel() {
            return label;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    /**
     * The value of unit from in unit to, rounded half up to scale decimals (before the target's
     * offset is taken off, which has fewer decimals). Both units are of one family.
     */
    public static BigDecimal convert(BigDecimal value, Currency from, Currency to, int scale) {
        // Both multiplications come before the one division, so there is a single rounding; e.g.
        // 100 °C to °F is 373.15 * 9 / 5 = 671.67, less 459.67 gives 212.
        BigDecimal base = value.add(from.offset).multiply(from.factor).multiply(to.divisor);
        // The divisor is never zero, as every factor and divisor of the table is non-zero.
        return base.divide(from.divisor.multiply(to.factor), scale, RoundingMode.HALF_UP).subtract(to.offset);
    }
}
