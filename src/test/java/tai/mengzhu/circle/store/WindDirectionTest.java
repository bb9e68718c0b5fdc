package tai.mengzhu.circle.store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WindDirectionTest {

    @Test
    public void eachNameCoversFortyFiveDegreesAroundItsDirection() {
        WindDirection direction = new WindDirection();
        assertEquals("北风", direction.getDirection(0));
        assertEquals("北风", direction.getDirection(22.4));
        assertEquals("东北风", direction.getDirection(22.5));
        assertEquals("东风", direction.getDirection(90));
        assertEquals("西北风", direction.getDirection(337.4));
        assertEquals("北风", direction.getDirection(337.5));
        assertEquals("北风", direction.getDirection(360));
    }
}
