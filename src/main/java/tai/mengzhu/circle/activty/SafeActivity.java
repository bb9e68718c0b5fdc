package tai.mengzhu.circle.activty;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.NetInfo;

/**
 * Network check screen. It shows carrier, speed, IP and DNS, and plays a timed icon animation once
 * the ad closes.
 */
public class SafeActivity extends AdActivity {

    @BindView
    QMUITopBarLayout topbar;
    @BindView
    TextView tv_card_name;
    @BindView
    TextView tv_speed;
    @BindView
    TextView tv_ip;
    @BindView
    TextView tvshow_seed;
    @BindView
    LinearLayout ll_content;
    @BindView
    ImageView iv_wifi;
    @BindView
    ImageView iv_gg;
    @BindView
    ImageView iv_wangzhan;

    @BindView
    TextView tv_dns;
    @BindView
    TextView start;
    /**
     * This is true from the first tap until either finishRunnable fires or a second tap cancels.
     */
    boolean detecting = false;
    private Runnable finishRunnable;
    /**
     * Only the last of the three showIcon calls stays in this field. Earlier runnables are not
     * reachable through it for removal.
     */
    private Runnable resetIconRunnable;
    private String carrierName;
    /**
     * what 100 carries the speed text in obj. Other messages are ignored.
     */
    private Handler speedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                tv_speed.setText("当前网速： " + msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    };
    private View clickedView;

    /**
     * Spins imageView showing imagesId, then after duration ms stops it and shows resetId.
     */
    private void showIcon(final ImageView imageView, int duration, final int imagesId, final int resetId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(imagesId);
        Animation anim = AnimationUtils.loadAnimation(baseActivity, R.anim.security_anime);
        anim.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(anim);
        resetIconRunnable = new Runnable() {
            @Override
            public void run() {
                imageView.clearAnimation();
                imageView.setImageResource(resetId);
            }
        };
        imageView.postDelayed(resetIconRunnable, duration);
    }

    private String getCarrierName(Context context) {
        /**
         * 获取电信名字
         */
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        /**
         * getSimOperator():获取电话的网络供应商
         */
        String simnumber = telephonyManager.getSimOperator();
        // Keys on the MCC+MNC string from getSimOperator(). If no code matches, the previous
        // carrierName is returned, which is null on the first call.
        if ("46001".equals(simnumber) || "46006".equals(simnumber) || "46009".equals(simnumber)) {
            //中国联通
            carrierName = "中国联通";
        } else if ("46000".equals(simnumber) || "46002".equals(simnumber) || "46004".equals(simnumber) || "46007".equals(simnumber)) {
            //中国移动
            carrierName = "中国移动";
        } else if ("46003".equals(simnumber) || "46005".equals(simnumber) || "46011".equals(simnumber)) {
            //中国电信
            carrierName = "中国电信";
        }
        return carrierName;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void showNetworkInfo() {
        ll_content.setVisibility(View.VISIBLE);
        tv_card_name.setText(getCarrierName(baseActivity));
        NetInfo netInfo =new NetInfo(baseActivity,speedHandler);
        netInfo.measureSpeed();
        tv_ip.setText(NetInfo.getIp(App.getContext()));
        tv_dns.setText(new NetInfo().getDns(baseActivity));
        Log.d("TAG","ip: "+NetInfo.getIp(App.getContext()));
        Log.d("TAG","ip: "+new NetInfo().getDns(baseActivity));
    }


    private void startDetection() {
        // Durations are staggered at 2, 3 and 5 s. The last one lines up with finishRunnable's
        // 5000 ms.
        showIcon(iv_wifi, 2000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        showIcon(iv_gg, 3000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        showIcon(iv_wangzhan, 5000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(baseActivity, "诊断完成，您的网络正常", Toast.LENGTH_SHORT).show();
                start.setText("开始检测");
                detecting = false;
            }
        };
        topbar.postDelayed(finishRunnable, 5000);
    }

    private void hideIcons() {
        hideIcon(iv_wifi);
        hideIcon(iv_gg);
        hideIcon(iv_wangzhan);
    }

    private void hideIcon(ImageView imageView) {
        imageView.setVisibility(View.GONE);
        imageView.clearAnimation();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.acitivty_safe;
    }

    @Override
    protected void init() {
        topbar.p("网络安全检测");
        topbar.i().setOnClickListener(this::onBackClicked);
        showNetworkInfo();
    }

    /**
     * Detection starts only after the ad closes, and only if the start view triggered it.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    if (clickedView.getId() == androidx.legacy.v4.R.id.start) {
                        startDetection();
                    }
                }
                clickedView = null;
            }
        });
    }

    @OnClick
    public void onClick(View w) {
        clickedView = w;
        // The first tap shows the ad and defers detection to onAdClosed. The second tap cancels
        // the pending runnables and hides the icons.
        if (detecting == false) {
            detecting = true;
            start.setText("停止检测");
            showAd();
        } else {
            hideIcons();
            detecting = false;
            topbar.removeCallbacks(finishRunnable);
            iv_wifi.removeCallbacks(resetIconRunnable);
            iv_gg.removeCallbacks(resetIconRunnable);
            iv_wangzhan.removeCallbacks(resetIconRunnable);
            start.setText("开始检测");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops queued speed updates from reaching views after destroy.
        if (speedHandler != null) {
            speedHandler.removeMessages(100);
        }
    }

}
