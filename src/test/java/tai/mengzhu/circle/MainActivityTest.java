package tai.mengzhu.circle;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.JldwhsActivity;
import tai.mengzhu.circle.activty.LghsActivity;
import tai.mengzhu.circle.activty.ScaleActivity;
import tai.mengzhu.circle.activty.SjCoderActivity;
import tai.mengzhu.circle.activty.TempActivity;
import tai.mengzhu.circle.activty.VolumeActivity;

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
    public void converterRowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Object[] rows = {"质量单位换算", JldwhsActivity.class, "长度单位换算", LghsActivity.class, "温度转换", TempActivity.class,
                "体积单位换算", VolumeActivity.class, "进制转换", ScaleActivity.class};
        for (int i = 0; i < rows.length; i += 2) {
            assertEquals(((Class<?>) rows[i + 1]).getName(), tapRow(main, (String) rows[i]).getComponent().getClassName());
        }
    }
}
