package tai.mengzhu.circle.store;

/**
 * The name of a wind direction given in degrees from north (0..360), one of eight 45° sectors.
 */
public class WindDirection {
    private static final String[] NAMES = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    public String getDirection(double degrees) {
        // Adding half a sector centres north on 0, and % 8 folds 360 back onto north. For example,
        // 350 gives 372.5 / 45 = 8, and 8 % 8 = 0.
        return NAMES[(int) ((degrees + 22.5) / 45) % 8];
    }
}
