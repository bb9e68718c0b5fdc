/*
 * Runs a download speed test and shows its progress on a dial. A tap shows an ad, and when the ad
 * closes toggleTest starts or stops two threads. DownloadThread streams a remote file and writes
 * byte counts and speed into the shared Info object. SpeedMonitorThread samples that object once a
 * second and posts SpeedInfo messages to the handler, which updates the labels and turns the
 * needle through speedToAngle. A run ends when every byte is read, when the user taps again, or
 * when the activity is destroyed; the static TrafficStats helpers keep a separate class-wide
 * sample.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.FormatUtils;
import tai.mengzhu.circle.entity.Info;
import tai.mengzhu.circle.entity.SpeedInfo;

public class NetworkSpeedActivity extends AdActivity {

    @BindView(R.id.ip)
    TextView tvIp;
    @BindView(R.id.connection_type)
    TextView tv_type;
    @BindView(R.id.now_speed)
    TextView tv_now_speed;
    @BindView(R.id.ave_speed)
    TextView tv_ave_speed;
    @BindView(R.id.start_btn)
    Button btn;
    @BindView(R.id.needle)
    ImageView needle;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * True while a run is in progress; toggleTest flips it and uses the new value to decide
     * whether to start or stop the threads.
     */
    private boolean testing;
    /**
     * Set in onResume and cleared in onDestroy. SpeedMonitorThread reads it from its own thread
     * and stops looping once it is false.
     */
    private boolean resumed;
    /**
     * Shared state: DownloadThread writes it, SpeedMonitorThread reads it, and toggleTest resets
     * it before each run.
     */
    private Info info;
    private DownloadThread downloadThread;
    private SpeedMonitorThread speedMonitorThread;
    /**
     * The angle the needle was last animated to. It is the start of the next rotation, so the
     * needle moves on from where it stopped.
     */
    private int lastAngle = 0;
    private int needleAngle;
    /**
     * The static baseline for computeSpeed, shared by every instance and replaced on each call.
     */
    private static long lastTotalRxKb;
    private static long lastTotalTxKb;
    private static long lastSampleTime;

    /**
     * Returns the rate since the previous sample: the change in KB times 1000, divided by the
     * elapsed milliseconds. For example, 500 KB more over 2000 ms gives 500*1000/2000 = 250,
     * returned as "250 kB/s". Each call makes the current counters and time the new baseline.
     */
    public static String computeSpeed(int uid) {
        long nowTotalRxBytes = getRxKb(uid);
        long nowTotalTxBytes = getTxKb(uid);
        long nowTimeStamp = System.currentTimeMillis();
        Log.d("SpeedTest", "网络-x----速度-nowTotalTxBytes:" + nowTotalTxBytes + " 时间：" + (nowTimeStamp - lastSampleTime) + "差量：" + (nowTotalTxBytes - lastTotalTxKb) + " nowTotalTxBytes:" + nowTotalTxBytes + " lastTotalTxBytes:" + lastTotalTxKb);

        long speed = (nowTotalRxBytes - lastTotalRxKb) * 1000 / (nowTimeStamp - lastSampleTime);//毫秒转换(下行)
        long speedTx = (nowTotalTxBytes - lastTotalTxKb) * 1000 / (nowTimeStamp - lastSampleTime);//毫秒转换(上行)

        lastSampleTime = nowTimeStamp;
        lastTotalRxKb = nowTotalRxBytes;
        lastTotalTxKb = nowTotalTxBytes;
        Log.d("SpeedTest", "网络-x-速度下行:" + speed + " kB/s" + " 上行:" + speedTx + " kB/s");
        return speed + " kB/s";
    }

    /**
     * Returns 0 when TrafficStats reports -1 for the uid. Otherwise it returns the device-wide
     * received total, not the uid's, in whole KB.
     */
    public static long getRxKb(int uid) {
        long rxKb = TrafficStats.getUidRxBytes(uid);
        if (rxKb == -1) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes() / 1024;//转为KB
    }

    /**
     * Makes the same -1 check as getRxKb, then returns the device-wide transmitted total in whole
     * KB.
     */
    public static long getTxKb(int uid) {
        long txKb = TrafficStats.getUidRxBytes(uid);
        if (txKb == -1) {
            return 0;
        }
        return TrafficStats.getTotalTxBytes() / 1024;//转为KB
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network;
    }

    @Override
    protected void init() {

        topBar.setTitle("网络测速").setTextColor(Color.WHITE);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        info = new Info();
        // Takes a first sample so the static baseline holds current counters rather than zero.
        int uid = context.getApplicationInfo().uid;
        computeSpeed(uid);
        // A tap does not start the test directly: it shows an ad, and onAdClosed then toggles the
        // test.
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // toggleTest updates views, so it is queued on the top bar to run on the UI thread once
        // this callback returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                toggleTest();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void toggleTest() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no connection, which is shown as no network.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        tv_type.setText(activeNetInfo == null ? "无网络" : activeNetInfo.getTypeName());
        tvIp.setText(FormatUtils.getIpAddress(context));
        // The value is flipped first and the new value picks the branch: false stops the current
        // run, true starts a new one.
        testing = !testing;
        if (!testing) {
            // Interrupting the monitor breaks its sleep with an exception that ends its loop. The
            // download thread stops at its next isInterrupted check.
            if (downloadThread != null) downloadThread.interrupt();
            if (speedMonitorThread != null) speedMonitorThread.interrupt();
            needle.clearAnimation();
            btn.setText("开始测试");
        } else {
            btn.setText("停止测试");
            // With 0 of 1024 bytes done, the monitor's loop condition holds from the start until
            // the download thread replaces totalByte with the real length.
            info.hadfinishByte = 0;
            info.speed = 0;
            info.totalByte = 1024;
            downloadThread = new DownloadThread();
            speedMonitorThread = new SpeedMonitorThread();
            downloadThread.start();
            speedMonitorThread.start();
        }
    }


    /**
     * Created with the activity on the UI thread, so messages sent from the monitor thread are
     * handled there. A 0x123 message carries a SpeedInfo sample and a 0x100 message marks the end
     * of a run.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0x123) {
                SpeedInfo speedInfo = (SpeedInfo) msg.obj;

                //画出下载时时速度
                tv_now_speed.setText(formatMbps(speedInfo.getNowSpeed()));
                tv_ave_speed.setText(formatMbps(speedInfo.getAveSpeed()));
                // getNowSpeed is in bytes per second, so dividing by 1024 gives KB per second for
                // the dial; for example 1,048,576 becomes 1024.
                rotateNeedle((int) speedInfo.getNowSpeed() / 1024);
            }
            if (msg.what == 0x100) {//完成
                tv_now_speed.setText("0KB/S");
                rotateNeedle(0);
                btn.setText("开始测试");
                btn.setEnabled(true);
                // The test is over: the next tap starts a new one.
                testing = false;
            }

        }
    };

    /**
     * Takes bytes per second despite the name; 262,144 gives "2.00Mbps".
     */
    private String formatMbps(double kb) {
        double mb = kb * 8 / 1024 / 1024;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(mb) + "Mbps";
    }

    /**
     * Animates from lastAngle to the new angle around a pivot at the needle's right edge, centred
     * vertically. fillAfter keeps the needle at the end angle once the 1000 ms animation finishes.
     */
    private void rotateNeedle(int speed) {
        needleAngle = speedToAngle(speed);
        RotateAnimation rotateAnimation = new RotateAnimation(lastAngle, needleAngle, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        lastAngle = needleAngle;// 重置起点角度
        needle.startAnimation(rotateAnimation);
    }

    /**
     * Maps KB per second onto the dial in linear pieces, and the first range that matches wins.
     * For example, 256 gives 256*15/128 = 30, 768 gives 60 + 256*15/256 = 75, 2048 gives 90 + 20 =
     * 110, and 4096 gives 120 + 1*3 = 123. Negative values and values above 10240 are fixed at
     * 180.
     */
    private int speedToAngle(double speed) {
        double angle = 0.0;
        if ((speed >= 0.0) && (speed <= 512.0)) {
            angle = 0.0F + speed * 15.0 / 128.0;
        } else if ((speed >= 512.0) && (speed <= 1024.0)) {
            angle = 60.0F + (speed - 512.0) * 15.0 / 256.0;
        } else if ((speed >= 1024.0) && (speed <= 3072.0)) {
            angle = 90.0F + speed * 10.0 / 1024.0;
        } else if ((speed >= 3072.0) && (speed <= 5120.0)) {
            angle = 120.0F + (speed / 1024.0 - 3.0) * 3.0;
        } else if ((speed >= 5120.0) && (speed <= 10240.0)) {
            angle = 150.0F + (speed / 1024.0 - 5.0) * 6.0;
        } else {
            return 180;
        }
        // The cast truncates toward zero, so 37.9 becomes 37.
        return (int) angle;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once resumed is false, the monitor leaves its loop at its next check; the download
        // thread is stopped by the interrupt.
        this.resumed = false;
        if (downloadThread != null) downloadThread.interrupt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SpeedMonitorThread keeps looping only while this flag is set.
        this.resumed = true;
    }

    //用来监测速度，然后通知Handle更新UI的线程
    class SpeedMonitorThread extends Thread {
        /**
         * Once a second it reads the current speed and keeps a running average over all samples;
         * speeds of 100, 200 and 300 average to 200. It sends both values in a 0x123 message. When
         * the loop ends with every byte read and the activity still resumed, it sends 0x100 so the
         * handler resets the dial and the button.
         */
        public void run() {
            try {
                double sum_speed = 0;
                double item = 0;
                while (info.hadfinishByte < info.totalByte && resumed) {
                    Thread.sleep(1000);
                    item++;
                    sum_speed += info.speed;
                    double t_speed = info.speed;
                    double ave_speed = sum_speed / item;
                    Log.e("Test", "cur_speed:" + info.speed + "KB/S ave_speed:" + ave_speed);

                    SpeedInfo speedInfo = new SpeedInfo();
                    speedInfo.setNowSpeed(info.speed);
                    speedInfo.setAveSpeed(ave_speed);
                    Message msg = new Message();
                    msg.obj = speedInfo;
                    msg.arg2 = (int) ave_speed;
                    msg.what = 0x123;
                    handler.sendMessage(msg);
                }
                if (info.hadfinishByte == info.totalByte && resumed) {
                    handler.sendEmptyMessage(0x100);
                }
            } catch (Exception e) {
                // An interrupt during sleep lands here and ends the thread.
                e.printStackTrace();
            }
        }
    }

    //从网络下载文件的线程
    class DownloadThread extends Thread {
        /**
         * Streams the file 1024 bytes at a time until the stream ends or the thread is
         * interrupted. After each read it updates hadfinishByte and speed for the monitor thread
         * to pick up.
         */
        @Override
        public void run() {
            try {
                // When the speed.url system property is set, it replaces the default address.
                URL url = new URL(System.getProperty("speed.url", "https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4"));
                URLConnection conn = url.openConnection();
                conn.connect();
                // Returns -1 when the server sends no length. The stream below reads this same
                // connection.
                info.totalByte = conn.getContentLength();
                InputStream is = new BufferedInputStream(conn.getInputStream());
                byte[] data = new byte[1024];
                int count;
                info.hadfinishByte = 0;
                long start = System.currentTimeMillis();
                // isInterrupted is checked before each read, so a stop takes effect once the read
                // in progress returns.
                while (!isInterrupted() && (count = is.read(data)) != -1) {
                    long now = System.currentTimeMillis();
                    info.hadfinishByte += count;
                    // The speed is the average since the start, not since the last read. For
                    // example, 3,000,000 bytes after 1500 ms gives 3,000,000/1500*1000 = 2,000,000
                    // bytes per second. The off != 0 check skips reads in the first millisecond,
                    // where the division would be by zero.
                    long off = now - start;
                    if (off != 0) {
                        info.speed = (info.hadfinishByte / off) * 1000;
                    }
                }
                is.close();
            } catch (Exception e) {
                Log.e("", "run: ", e);
                // A failed download ends the test as a finished one does.
                info.totalByte = info.hadfinishByte;
            }
        }
    }
}
