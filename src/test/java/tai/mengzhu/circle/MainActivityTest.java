package tai.mengzhu.circle;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.NetTests;
import tai.mengzhu.circle.activty.NetUtilActivity;
import tai.mengzhu.circle.activty.NetworkSpeedActivity;
import tai.mengzhu.circle.activty.SafeActivity;
import tai.mengzhu.circle.activty.ShowInterActivity;
import tai.mengzhu.circle.activty.SjCoderActivity;
import tai.mengzhu.circle.activty.TracerouteActivity;
import tai.mengzhu.circle.activty.WlhxAdactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the row with the given title and returns the intent it started. */
    static Intent tapRow(MainActivity main, String title) {
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.tv);
            if (title.equals(row.getText().toString())) {
                rv.getChildAt(i).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void tappingARowOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent intent = tapRow(main, "随机密码");
        assertEquals(SjCoderActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void networkRowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Object[] rows = {"ping查询", TracerouteActivity.class, "DNS解析", TracerouteActivity.class,
                "网络诊断", NetUtilActivity.class, "网络测速", NetworkSpeedActivity.class, "网络安全检测", SafeActivity.class,
                "网络信息", ShowInterActivity.class, "网络唤醒", WlhxAdactivity.class};
        for (int i = 0; i < rows.length; i += 2) {
            Intent intent = tapRow(main, (String) rows[i]);
            assertEquals(((Class<?>) rows[i + 1]).getName(), intent.getComponent().getClassName());
            assertEquals(i / 2, intent.getIntExtra("type", i / 2));
        }
        // The super check asks for the host first.
        assertEquals(null, tapRow(main, "超级检测"));
        android.view.View dialog = NetTests.inDialog("开始").getRootView();
        NetTests.find(dialog, android.widget.EditText.class, "").setText("127.0.0.1");
        NetTests.inDialog("开始").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("127.0.0.1", intent.getStringExtra("input"));
    }
}
