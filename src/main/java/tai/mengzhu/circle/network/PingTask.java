/*
 * Runs the system ping binary against a host on a worker thread, streams each output line into a
 * TextView, and then reports success or failure to an optional PingEvent listener. start() from
 * OutputTask clears and tags the view, then launches the runnable that createTask returns. The
 * listener must be set before start, and its callbacks run on the worker thread, not the UI
 * thread.
 */
package tai.mengzhu.circle.network;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import tai.mengzhu.circle.entity.PingEvent;

public class PingTask extends OutputTask {
 
    TextView output;
    String host;
    public PingTask(String host, TextView output) {
        super(host, output);
        this.host = host;
        this.output = output;
    }
 
    @Override
    public Runnable createTask() {
        return pingTask;
    }
 
    public Runnable pingTask = new Runnable() {
        @Override
        public void run() {
 
            Runtime runtime = Runtime.getRuntime();
            // The command is passed as an array, so no shell parses it; the ping.path property can
            // replace the binary, and -c 10 stops after ten probes.
            String[] ip = {System.getProperty("ping.path", "/system/bin/ping"), "-c", "10", String.valueOf(host)};
            Log.e("TAG", "ping thread is running");
            BufferedReader reader = null;
            try {
                // A host that begins with '-' would be read as a ping option, so it is rejected
                // here and handled by the catch below.
                if (host != null && host.startsWith("-")) {
                    throw new IOException("Invalid host: " + host);
                }
                Process process = runtime.exec(ip);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                    // Lines are posted as they arrive, so output appears while ping is still
                    // running.
                    output.post(new PingTask.AppendRunnable(line + "\n"));
                }
               // No output at all, or an exit status other than 0 (no reply came), counts as
               // failure.
               if(TextUtils.isEmpty(builder.toString()) || process.waitFor() != 0){
                   if(listener != null){
                       listener.failed();
                   }
               }else{
                   if(listener != null){
                       listener.success();
                       Log.d("hello","结束: ");
                   }
               }
            } catch (IOException | InterruptedException e) {
                Log.d("hello","进入异常: " + e.toString());
                output.post(new PingTask.AppendRunnable(e.toString() + "\n"));
               if(listener != null){
                   listener.failed();
               }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                        Log.d("hello","进入最后1: ");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("hello","进入最后2: " + e.toString());
                    }
                }
            }
        }
    };
    PingEvent listener;
    /**
     * Returns this so calls can be chained, e.g. new PingTask(host, view).setListener(l).start().
     */
    public PingTask setListener(PingEvent listener){
        this.listener = listener;
        return this;
    }
}
