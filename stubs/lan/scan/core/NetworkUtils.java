package lan.scan.core;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for lan.scan.core's NetworkUtils (no registry serves that library): the local address,
 * read from the network interfaces.
 */
public class NetworkUtils {
    /**
     * The first IPv4 address of an interface that is up, preferring one that is not loopback; null
     * when there is none.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress found = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && (found == null || found.isLoopbackAddress())) {
                        found = address;
                    }
                }
            }
        } catch (Exception e) {
            return found;
        }
        return found;
    }
}
