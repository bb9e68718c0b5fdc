package tai.mengzhu.circle;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.JldwhsActivity;
import tai.mengzhu.circle.activty.LghsActivity;
import tai.mengzhu.circle.activty.ScaleActivity;
import tai.mengzhu.circle.activty.SjCoderActivity;
import tai.mengzhu.circle.activty.TempActivity;
import tai.mengzhu.circle.activty.VolumeActivity;
import tai.mengzhu.circle.adapter.BtnAdapter;
import tai.mengzhu.circle.base.BaseActivity;

/**
 * The start: the list of tools, titled as each screen titles its top bar; a tap opens the tool.
 */
public class MainActivity extends BaseActivity {
    private final List<String> titles = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        addRow("随机密码", SjCoderActivity.class);
        addRow("质量单位换算", JldwhsActivity.class);
        addRow("长度单位换算", LghsActivity.class);
        addRow("温度转换", TempActivity.class);
        addRow("体积单位换算", VolumeActivity.class);
        addRow("进制转换", ScaleActivity.class);

        BtnAdapter adapter = new BtnAdapter();
        adapter.setList(titles);
        adapter.setOnItemClickListener((a, view, position) -> actions.get(position).run());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void addRow(String title, Class<?> screen) {
        addRow(title, () -> startActivity(new Intent(this, screen)));
    }

    private void addRow(String title, Runnable action) {
        titles.add(title);
        actions.add(action);
    }
}
