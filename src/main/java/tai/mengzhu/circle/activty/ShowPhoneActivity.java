/*
 * Shows one block of device information chosen by the integer "type" extra. start builds the
 * intent that carries this extra. init maps it to a top bar title and text: 0 is CPU, 1 is
 * storage, 2 is phone and 3 is running memory.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.HardwareInfo;
import tai.mengzhu.circle.store.MemoryInfo;

public class ShowPhoneActivity extends AdActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShowPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void init() {
        // Phone info is written first, so a type outside 0 to 3 keeps that text and sets no top
        // bar title.
        title.setText(HardwareInfo.getPhoneInfo(activity));
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra reads as 0, which shows CPU info.
        int type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 0:
                topbar.setTitle("CPU信息");
                title.setText(HardwareInfo.getCpuInfo());
                break;
            case 1:
                topbar.setTitle("储存空间");
                // Shows the used share as a percent plus total and available memory, each taken
                // from MemoryInfo with argument 0.
                title.setText("已用" + MemoryInfo.getUsedPercent(context, 0) + "%\n" +
                        "总内存：" + MemoryInfo.getTotalMemory(context, 0) + "\n" +
                        "剩余内存：" + MemoryInfo.getAvailableMemory(context, 0));
                break;
            case 2:
                topbar.setTitle("手机信息");
                title.setText(HardwareInfo.getPhoneInfo(activity));
                break;

            case 3:
                topbar.setTitle("运行内存信息");
                title.setText(MemoryInfo.getRunMemoryInfo(activity));
                break;
            default:
                break;
        }
    }
}
