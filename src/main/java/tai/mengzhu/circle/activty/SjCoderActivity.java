/*
 * Screen that shows a generated string in a text view and lets the user copy it. Taps on the
 * generate and copy buttons both arrive in onClick, which is wired by the companion view-binding
 * class and switches on the view id. The copy branch reads the same text view that the generate
 * branch writes.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.FormatUtils;

public class SjCoderActivity extends AdActivity {
    @BindView(R.id.coder)
    TextView coder;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sjcoder;
    }

    @Override
    protected void init() {
        this.topbar.setTitle("随机密码");
        this.topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SjCoderActivity.this.onBackClick(view);
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.coder_copy:
            // Copying is skipped when nothing has been generated yet, so an empty string never
            // reaches the clipboard and no toast is shown.
            if (!TextUtils.isEmpty(this.coder.getText().toString())) {
                App.getContext().copyToClipboard(this.coder.getText().toString());
                Toast.makeText(this.context, "复制成功", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        case R.id.sj_btn:
            this.coder.setText(FormatUtils.randomString(0, 10));
            return;
        default:
            return;
        }
    }
}
