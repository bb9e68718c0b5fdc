/*
 * Shows details of the current Wi-Fi connection in eight text views. init sets up the top bar,
 * back button and banner, then calls loadNetworkInfo once. That method asks for Wi-Fi to be
 * enabled if it is off and reads the connection info straight away. Nothing refreshes the screen
 * afterwards.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lan.scan.core.NetworkUtils;

import java.net.InetAddress;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.MacUtils;

public class ShowInterActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private WifiManager wifiManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_inter;
    }

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.tv7)
    TextView tv7;

    @BindView(R.id.tv8)
    TextView tv8;

    @SuppressLint("SetTextI18n")
    private void loadNetworkInfo() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // 判断 Wifi 是否开启
        if (!wifiManager.isWifiEnabled()) {
            // The connection info is read right after this request, without waiting for Wi-Fi to
            // come up.
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();




        // tv4 shows the host address of this local address from NetworkUtils.
        InetAddress inetAddress = NetworkUtils.getLocalInetAddress();
        tv1.setText(wifiInfo.getSSID());
        // The MAC shown comes from MacUtils, not from wifiInfo.
        tv2.setText(MacUtils.getMacAddress()+"");
        tv3.setText(wifiInfo.getBSSID());
        tv4.setText(inetAddress.getHostAddress());
        // Appending "" or a unit turns numbers into text, e.g. a link speed of 72 shows "72Mbps"
        // and an RSSI of -55 shows "-55".
        tv5.setText(wifiInfo.getLinkSpeed() + "Mbps");
        tv6.setText(wifiInfo.getRssi() + "");
        tv7.setText(wifiInfo.getSupplicantState() + "");
        tv8.setText(wifiInfo.getHiddenSSID() + "");

    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void init() {
        topBar.setTitle("网络信息");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        showBanner(bannerView, findViewById(R.id.bannerView2));

        loadNetworkInfo();
    }

}
