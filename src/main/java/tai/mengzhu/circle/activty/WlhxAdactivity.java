/*
 * Network wake-up screen that shows an IP and MAC pair, scans the local network for devices and
 * lets the user pick one from a list. Tapping either button only records which button it was and
 * shows an ad. The chosen action runs later, in onAdClosed, which reads and then resets
 * pendingViewId. A scan clears the list and adds one row per device as LanScanner reports it. The
 * start action shows a loading view and then a fixed tip after 1500 ms. Tapping a row copies that
 * device into selectedModel and the two text fields.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lan.scan.core.LanScanner;
import lan.scan.core.NetworkUtils;
import lan.scan.core.model.Device;

import java.net.InetAddress;
import java.util.ArrayList;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ScanNetAdapter;
import tai.mengzhu.circle.store.MacUtils;
import tai.mengzhu.circle.entity.NetModel;

public class WlhxAdactivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_ip)
    EditText ip;
    @BindView(R.id.et_mac)
    EditText etMac;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.scan)
    QMUIAlphaTextView scan;
    @BindView(R.id.start)
    QMUIAlphaTextView start;
    /**
     * Holds one NetModel row per device found. It is emptied at the start of each scan.
     */
    private ScanNetAdapter scanAdapter;
    /**
     * Id of the button tapped before the ad was shown, or -1 when no action is waiting. onAdClosed
     * reads it once and then resets it.
     */
    private int pendingViewId = -1;
    /**
     * Device currently shown in the IP and MAC fields. It is set in init and replaced on each row
     * tap. The start action runs only while it is non-null.
     */
    private NetModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wlhx;
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void init() {
        topBar.setTitle("网络唤醒").setTextColor(Color.WHITE);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));
        list1.setLayoutManager(new LinearLayoutManager(context));
        scanAdapter = new ScanNetAdapter();
        list1.setAdapter(scanAdapter);
        scanAdapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));

        // When a local address is found, the model and both fields take that IP and MAC. Otherwise
        // the model is built from whatever text the fields hold at this point, and the status is
        // "正常" either way.
        InetAddress address = NetworkUtils.getLocalInetAddress();
        if (address != null) {
            selectedModel = new NetModel(address.getHostAddress(), MacUtils.getMacAddress(), "正常");
            ip.setText(address.getHostAddress());
            etMac.setText(MacUtils.getMacAddress());
        } else {
            String ipText = ip.getText().toString();

            selectedModel = new NetModel(
                    ip.getText().toString(),
                    etMac.getText().toString(),
                    "正常"
            );
        }

    }


    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The work is posted to topBar, so it runs on the UI thread after the ad callback returns.
        topBar.post(new Runnable() {
            public void run() {
                int i = pendingViewId;
                if (i != -1) {
                    if (i == R.id.scan) {
                        showLoading("正在扫描");
                        // Old rows are cleared and the list is redrawn before scanning, so results
                        // from different scans never mix.
                        scanAdapter.getData().clear();
                        scanAdapter.notifyDataSetChanged();
                        startScan();
                    } else if (i == R.id.start && selectedModel != null) {
                        showLoading("");
                        // Nothing is sent to the device here. After 1500 ms the loading view is
                        // hidden and a fixed status tip is shown.
                        topBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showTip(topBar, "正常状态，无需唤醒");
                            }
                        }, 1500);
                    }
                }

                // The id is reset even when no branch matched, so a later ad close cannot repeat
                // an old action.
                pendingViewId = -1;
            }
        });
    }


    /**
     * The annotation lists no ids. The binding class attaches this method to the scan and start
     * buttons.
     */
    @OnClick
    public void onClick(View view) {
        // The id must be stored before showAd, because onAdClosed picks the action from it.
        pendingViewId = view.getId();
        showAd();
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the row tap, so getItem returns the model that was tapped.
        selectedModel = scanAdapter.getItem(position);
        ip.setText(selectedModel.ip);
        etMac.setText(selectedModel.mac);
    }

    private void startScan() {
        // Both callbacks pass their work to topBar.post, so the adapter and the loading view are
        // only touched on the UI thread.
        LanScanner.getInstance().scan(new LanScanner.ScanCallback() {
            @Override
            public void onScanFinished(ArrayList<Device> list) {
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onDeviceFound(Device netInfo) {
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each device is appended as it arrives with the fixed status "正常". Its
                        // row number comes from its position in the list.
                        scanAdapter.
                                addData(
                                        new NetModel(
                                                netInfo.ip,
                                                netInfo.mac,
                                                "正常"
                                        )
                                );
                    }
                });
            }
        });
    }

}
