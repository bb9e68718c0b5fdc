package tai.mengzhu.circle.entity;

/**
 * Current and average download speed of a speed test, in bytes per second.
 */
public class SpeedInfo {
    /**
     * Both in bytes per second; divide by 1024 for KB/s.
     */
    private double nowSpeed;
    private double aveSpeed;

    public double getNowSpeed() {
        return nowSpeed;
    }

    public void setNowSpeed(double nowSpeed) {
        this.nowSpeed = nowSpeed;
    }

    public double getAveSpeed() {
        return aveSpeed;
    }

    public void setAveSpeed(double aveSpeed) {
        this.aveSpeed = aveSpeed;
    }
}
