/*
 * Robolectric tests of the main screen's list, checking that tapping each titled row starts the
 * expected activity with the expected extras. tapRow lays out the list so its rows exist as
 * children, clicks the row whose text matches, and takes the next started intent from the
 * activity's shadow. The super-check row first goes through a host dialog, and the picture rows
 * first go through picking a picture.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps the row with the given title and returns the intent it started. */
    public static Intent tapRow(MainActivity main, String title) {
        RecyclerView rv = main.findViewById(R.id.rv);
        // Without a measure and layout, the RecyclerView has no children to search; the 100000 px
        // height lets every row be bound, however many there are.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.tv);
            // A row matches on the exact text of its R.id.tv; if no row matches, the
            // AssertionError below fails the test.
            if (title.equals(row.getText().toString())) {
                rv.getChildAt(i).performClick();
                // This is null when the click started nothing, as with the super-check row.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Every plain row opens its screen; the rows of one screen of several types pass the type. */
    @Test
    public void tappingARowOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Pairs of a title and the activity it should open, read two at a time by the loop below.
        Object[] rows = {"质量单位换算", JldwhsActivity.class, "长度单位换算", LghsActivity.class,
                "温度转换", TempActivity.class, "体积单位换算", VolumeActivity.class, "进制转换", ScaleActivity.class,
                "随机密码", SjCoderActivity.class, "天气", TianqiActivity.class, "湿度计", ShiduActivity.class,
                "温度计", WenduActivity.class, "网络诊断", NetUtilActivity.class, "网络测速", NetworkSpeedActivity.class,
                "网络安全检测", SafeActivity.class, "网络信息", ShowInterActivity.class, "网络唤醒", WlhxAdactivity.class,
                "手电筒", ShouDianTongActivity.class, "SOS", SosActivity.class, "当前页面亮度调节", LightActivity.class,
                "直尺", Ruler1Activity.class, "大文件清理", LargeFileCleanupActivity.class};
        for (int i = 0; i < rows.length; i += 2) {
            assertEquals(((Class<?>) rows[i + 1]).getName(), tapRow(main, (String) rows[i]).getComponent().getClassName());
        }
        String[] types = {"ping查询", "DNS解析", "CPU信息", "储存空间", "手机信息", "运行内存信息"};
        for (int i = 0; i < types.length; i++) {
            Intent intent = tapRow(main, types[i]);
            // The first two types go to TracerouteActivity as types 0 and 1, and the rest go to
            // ShowPhoneActivity as i - 2; for example "储存空间" at i = 3 gives type 1.
            assertEquals((i < 2 ? TracerouteActivity.class : ShowPhoneActivity.class).getName(),
                    intent.getComponent().getClassName());
            // The default of -1 makes a missing extra fail the test.
            assertEquals(i < 2 ? i : i - 2, intent.getIntExtra("type", -1));
        }
    }

    /** The super check asks for the host first. */
    @Test
    public void superCheckRowAsksForTheHostFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(null, tapRow(main, "超级检测"));
        // The dialog's root is reached from its "开始" button; its EditText, which is still empty,
        // is the host field that find matches on "".
        android.view.View dialog = Screens.inDialog("开始").getRootView();
        Screens.find(dialog, android.widget.EditText.class, "").setText("127.0.0.1");
        Screens.inDialog("开始").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TracerouteActivity.class.getName(), intent.getComponent().getClassName());
        // The host goes on to TracerouteActivity as type 2, with the typed text as "input".
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("127.0.0.1", intent.getStringExtra("input"));
    }

    /** The picture rows pick a picture, then open their screen with it. */
    @Test
    public void pictureRowsPickAPictureThenOpenTheirScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        String[][] rows = {{"图片压缩", PicCompressActivity.class.getName()}, {"保存", PsSaveActivity.class.getName()}};
        for (String[] row : rows) {
            Intent pick = tapRow(main, row[0]);
            assertEquals("image/*", pick.getType());
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(row[1], open.getComponent().getClassName());
            assertEquals("/sdcard/a.jpg", open.getStringExtra("Picture"));
        }
    }
}
