package lan.scan.core.model;

/**
 * Stand-in for lan.scan.core's Device (no registry serves that library): a neighbour's IP and MAC.
 */
public class Device {
    public String ip;
    public String mac;

    public Device(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }
}
