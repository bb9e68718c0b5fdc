package tai.mengzhu.circle.entity;

/**
 * A device of the local network: its IP, MAC and state.
 */
public class NetModel {
    public String ip;
    public String mac;
    public String state;

    /**
     * Values are stored as given; none are checked or parsed.
     */
    public NetModel(String ip, String mac, String state) {
        this.ip = ip;
        this.mac = mac;
        this.state = state;
    }
}
