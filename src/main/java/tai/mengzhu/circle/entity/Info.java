package tai.mengzhu.circle.entity;

/**
 * Progress of a speed-test download, shared by its download and monitor threads.
 */
public class Info {
    public long totalByte;
    /**
     * Bytes received so far, out of totalByte.
     */
    public long hadfinishByte;
    /** Bytes per second. */
    public long speed;
}
