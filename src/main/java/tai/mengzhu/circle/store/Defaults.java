/*
 * Holds one shared, mutable int sentinel equal to Integer.MIN_VALUE.
 */
package tai.mengzhu.circle.store;

public class Defaults {
    public static int emptyValue = Integer.MIN_VALUE;
}
