/*
 * Network diagnosis screen: init titles the bar, adds a back button that finishes the screen and
 * shows the banner places. onClick reads the typed host and starts a PingTask that writes into the
 * result view.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.network.PingTask;

/**
 * Pings the typed host and shows ping's output.
 */
public class NetUtilActivity extends AdActivity {
    QMUITopBarLayout topBar;
    AppCompatEditText ip;
    TextView result;
    ScrollView scrollView;
    FrameLayout bannerView;
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_util;
    }

    @Override
    protected void init() {
        topBar.setTitle("网络诊断");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showBanner(bannerView, bannerView2);
    }

    /**
     * Hides the keyboard first. An empty host only shows a tip and starts nothing; otherwise each
     * click starts a new PingTask with the same result view.
     */
    public void onClick(View view) {
        QMUIKeyboardHelper.hideKeyboard(view);
        String host = ip.getText().toString();
        // TextUtils.isEmpty rejects only an empty field; a host made of spaces goes on to
        // PingTask.
        if (TextUtils.isEmpty(host)) {
            showTip(topBar, "请输入IP");
            return;
        }
        new PingTask(host, result).start();
    }
}
