/*
 * Runs a ping or DNS lookup on an address and writes the output into the result view. The "type"
 * intent extra picks the kind: 0 for ping, 1 for DNS, and 2 for a ping started at once on the
 * "input" extra, with the input row hidden. Ping tasks report back through the PingEvent callbacks
 * failed and success, which both end the loading dialog.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.network.PingTask;
import tai.mengzhu.circle.network.DnsTask;
import tai.mengzhu.circle.entity.PingEvent;

public class TracerouteActivity extends AdActivity  implements PingEvent {
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_traceroute;
	}

	/**
	 * Set once in init from the "type" extra; onClick branches on it, and there values other than
	 * 0 and 1 start nothing.
	 */
	private int mode;
	@BindView(R.id.result)
	TextView result;
	@BindView(R.id.input)
	EditText input;
	@BindView(R.id.start)
	QMUIAlphaImageButton start;
	@BindView(R.id.topbar)
	QMUITopBarLayout topbar;

	@Override
	public void failed() {
		// The toast is posted through the top bar's message queue, and then the dialog is hidden
		// and the screen closed.
		topbar.post(() -> {
			Toast.makeText(activity, "查询有误", Toast.LENGTH_SHORT).show();
		});
		hideLoading();
		finish();

	}

	@Override
	public void success() {
		hideLoading();
	}

	@Override
	protected void init() {

		mode = getIntent().getIntExtra("type", 0);
		switch (mode) {
			case 0:
				topbar.setTitle("ping查询");
				break;
			case 1:
				topbar.setTitle("DNS解析");
				break;
			case 2:
				topbar.setTitle("超级检测");
				showLoading("请稍后");
				start.setVisibility(View.GONE);
				input.setVisibility(View.GONE);

				String data = getIntent().getStringExtra("input");
				PingTask task1 = new PingTask(data, result);
				task1.setListener(this);
				task1.start();

				break;
		}

		topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));

		showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
	}

	private void onBackClicked(View v) {
		finish();
	}

	@OnClick
	public void onClick() {
		QMUIKeyboardHelper.hideKeyboard(topbar);
		if (TextUtils.isEmpty((input.getText().toString()))) {
			showTip(topbar, "请输入IP");
			return;
		}
		switch (mode) {
			case 0:
				showLoading("请稍后");
				PingTask pingTask = new PingTask(input.getText().toString(), result);
				pingTask.setListener(this);
				pingTask.start();
				break;
			case 1:
				DnsTask task = new DnsTask(input.getText().toString(), result);
				task.start();
				break;
		}
	}
}
