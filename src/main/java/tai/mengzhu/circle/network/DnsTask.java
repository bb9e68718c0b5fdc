/*
 * Resolves a host name on a background thread and appends each resolved address, or the lookup
 * error, to a TextView through OutputTask's tag-checked AppendRunnable.
 */
package tai.mengzhu.circle.network;

import android.widget.TextView;

import java.net.InetAddress;

public class DnsTask extends OutputTask {
 
    TextView output;
 
    String host;
 
    public DnsTask(String host, TextView output) {
        super(host, output);
        this.host = host;
        this.output = output;
    }
 
    @Override
    public Runnable createTask() {

        // Returns the same field instance each time, so every start() runs this one lookup runnable
        // on its own new thread.
        return lookupTask;
    }
 

    /**
     * host is read when this runs, after the constructor has set it.
     */
    public Runnable lookupTask = new Runnable() {
 
        @Override
        public void run() {
 
            StringBuilder builder = new StringBuilder();
            try {
                InetAddress address = InetAddress.getByName(host);
                InetAddress[] addresses = InetAddress.getAllByName(host);
                builder.append("Begin: \n" + address.toString() + "\n" + "End\n");
                for (InetAddress addr : addresses) {
                    builder.append(addr.toString() + "\n");
                    // Posting moves the append onto the view's UI thread, since this code runs on
                    // a worker thread.
                    output.post(new AppendRunnable(addr.toString() + "\n"));
 
                }
 
            } catch (Exception e) {
                // Any failure, such as a name that cannot be resolved, is shown as its text.
                output.post(new AppendRunnable(e.toString() + "\n"));
            }
        }
    };
}
