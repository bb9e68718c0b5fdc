package tai.mengzhu.circle.store;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.TrafficStats;
import android.os.Handler;

import java.net.InetAddress;

/**
 * The device's IP, DNS servers and current download speed.
 */
public class NetInfo {
    private Context context;
    private Handler handler;
    private long lastRxBytes;

    public NetInfo() {
    }

    public NetInfo(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Once a second, until the screen finishes or is destroyed, sends what=100 with the download speed since the
     * last second, e.g. "12KB/s", from the device's received-byte counter.
     */
    public void measureSpeed() {
        // The baseline is taken before the first tick, so the first message covers only the first
        // second.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long rxBytes = TrafficStats.getTotalRxBytes();
                // Math.max keeps the speed at 0 if the counter ever drops. Whole KB only: 12800
                // bytes in a second shows "12KB/s".
                handler.obtainMessage(100, Math.max(0, rxBytes - lastRxBytes) / 1024 + "KB/s").sendToTarget();
                lastRxBytes = rxBytes;
                // A context that is not an Activity keeps this posting for as long as the
                // handler's looper runs. An Activity stops it once it is finishing or destroyed.
                if (!(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    public static String getIp(Context context) {
        return FormatUtils.getIpAddress(context);
    }

    /**
     * The DNS servers of the active network, one a line; empty when there is none.
     */
    public String getDns(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // properties is null when there is no active network, and the result is then empty.
        LinkProperties properties = manager.getLinkProperties(manager.getActiveNetwork());
        StringBuilder builder = new StringBuilder();
        if (properties != null) {
            for (InetAddress address : properties.getDnsServers()) {
                // The newline goes only between entries, never leading or trailing.
                builder.append(builder.length() == 0 ? "" : "\n").append(address.getHostAddress());
            }
        }
        return builder.toString();
    }
}
