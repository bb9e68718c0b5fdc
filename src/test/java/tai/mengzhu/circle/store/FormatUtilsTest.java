/*
 * Checks getWindLevel's bounds in km/h: the level steps up at 1, 39 and 118, and any speed from
 * 118 on stays at level 12.
 */
package tai.mengzhu.circle.store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FormatUtilsTest {

    @Test
    public void windLevelsChangeAtTheBeaufortBoundsInKmPerHour() {
        // 0.9 is below the first bound, so it is level 0.
        assertEquals("0级", FormatUtils.getWindLevel(0.9));
        assertEquals("1级", FormatUtils.getWindLevel(1));
        assertEquals("5级", FormatUtils.getWindLevel(38.9));
        assertEquals("6级", FormatUtils.getWindLevel(39));
        assertEquals("11级", FormatUtils.getWindLevel(117.9));
        assertEquals("12级", FormatUtils.getWindLevel(118));
        assertEquals("12级", FormatUtils.getWindLevel(200));
    }
}
