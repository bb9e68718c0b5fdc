/*
 * Network-check screen. On start it shows the SIM carrier name, IP and DNS, and starts a speed
 * measurement whose results arrive as message 100 on speedHandler. A first tap on the start view
 * sets detecting and shows an ad. When the ad closes, startDetection animates three icons with
 * staggered resets and posts a completion toast. A tap while detecting cancels the pending
 * runnables by the references kept in finishRunnable and the icons' tags. SafeActivity_ViewBinding
 * fills the view fields and routes the start view's clicks to onClick.
 */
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

public class SafeActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_ip)
    TextView tv_ip;
    @BindView(R.id.tvshow_seed)
    TextView tvshow_seed;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_wifi)
    ImageView iv_wifi;
    @BindView(R.id.iv_gg)
    ImageView iv_gg;
    @BindView(R.id.iv_wangzhan)
    ImageView iv_wangzhan;

    @BindView(R.id.tv_dns)
    TextView tv_dns;
    @BindView(R.id.start)
    TextView start;
    /**
     * True from the first tap until finishRunnable runs or the user taps again; it is set before
     * the ad shows, so the label already reads stop during the ad.
     */
    boolean detecting = false;
    /**
     * Kept so a stop tap can remove it from topbar's queue before its 5000 ms delay ends.
     */
    private Runnable finishRunnable;
    /**
     * Overwritten by each showIcon call, so it holds only the last icon's runnable; onClick
     * cancels each icon through its view tag instead.
     */
    private Runnable resetIconRunnable;
    /**
     * Stays at its previous value, null at first, when the operator code matches none of the
     * listed codes.
     */
    private String carrierName;
    /**
     * Created during field setup, so it handles messages on the activity's main thread; only what
     * == 100 updates the speed text, and obj is shown through toString().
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
    /**
     * Set on every tap and read once in onAdClosed, which clears it.
     */
    private View clickedView;

    /**
     * Shows imagesId with the security animation, then after duration ms stops the animation and
     * shows resetId. The reset runnable is stored as the view's tag so a stop tap can cancel it;
     * for example, iv_wifi with 2000 resets two seconds after detection starts.
     */
    private void showIcon(final ImageView imageView, int duration, final int imagesId, final int resetId) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(imagesId);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.security_anime);
        anim.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(anim);
        resetIconRunnable = new Runnable() {
            @Override
            public void run() {
                imageView.clearAnimation();
                imageView.setImageResource(resetId);
            }
        };
        imageView.setTag(resetIconRunnable);
        imageView.postDelayed(resetIconRunnable, duration);
    }

    /**
     * getSimOperator returns the SIM's MCC+MNC string, which is compared against three fixed
     * groups of codes; for example, "46001" matches the first group.
     */
    private String getCarrierName(Context context) {
        /**
         * 获取电信名字
         */
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        /**
         * getSimOperator():获取电话的网络供应商
         */
        String simnumber = telephonyManager.getSimOperator();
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

    /**
     * NetInfo is given speedHandler, which only acts on what == 100 and writes that into tv_speed.
     */
    private void showNetworkInfo() {
        ll_content.setVisibility(View.VISIBLE);
        tv_card_name.setText(getCarrierName(activity));
        NetInfo netInfo =new NetInfo(activity,speedHandler);
        netInfo.measureSpeed();
        tv_ip.setText(NetInfo.getIp(App.getContext()));
        tv_dns.setText(new NetInfo().getDns(activity));
        Log.d("TAG","ip: "+NetInfo.getIp(App.getContext()));
        Log.d("TAG","ip: "+new NetInfo().getDns(activity));
    }


    /**
     * The icon resets fall due at 2, 3 and 5 seconds. finishRunnable is posted last with the same
     * 5000 ms as iv_wangzhan, so it runs at the end. The icons stay visible, showing normal_icon,
     * after the reset.
     */
    private void startDetection() {
        showIcon(iv_wifi, 2000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        showIcon(iv_gg, 3000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        showIcon(iv_wangzhan, 5000, R.mipmap.anquan_round, R.mipmap.normal_icon);
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "诊断完成，您的网络正常", Toast.LENGTH_SHORT).show();
                start.setText("开始检测");
                detecting = false;
            }
        };
        topbar.postDelayed(finishRunnable, 5000);
    }

    /**
     * Only hides the icons and stops their animations; the pending reset runnables are removed
     * separately in onClick.
     */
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
    protected int getLayoutId() {
        return R.layout.acitivty_safe;
    }

    @Override
    protected void init() {
        topbar.setTitle("网络安全检测");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        showNetworkInfo();
    }

    /**
     * The post defers the check until after the current message, and detection starts only if the
     * recorded click was the start view.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    if (clickedView.getId() == R.id.start) {
                        startDetection();
                    }
                }
                clickedView = null;
            }
        });
    }

    /**
     * Has no ids of its own; the binding class wires this method only to the start view, through a
     * debouncing listener.
     */
    @OnClick
    public void onClick(View w) {
        clickedView = w;
        // First tap: mark detecting and show the ad; detection itself begins in onAdClosed.
        if (detecting == false) {
            detecting = true;
            start.setText("停止检测");
            showAd();
        } else {
            hideIcons();
            detecting = false;
            // Removes the exact Runnable instances that were posted: finishRunnable from topbar
            // and each icon's reset runnable from its tag.
            topbar.removeCallbacks(finishRunnable);
            iv_wifi.removeCallbacks((Runnable) iv_wifi.getTag());
            iv_gg.removeCallbacks((Runnable) iv_gg.getTag());
            iv_wangzhan.removeCallbacks((Runnable) iv_wangzhan.getTag());
            start.setText("开始检测");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued speed messages so tv_speed is not updated after the activity is
        // destroyed.
        if (speedHandler != null) {
            speedHandler.removeMessages(100);
        }
    }

}
