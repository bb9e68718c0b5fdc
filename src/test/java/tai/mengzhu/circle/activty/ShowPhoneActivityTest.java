/*
 * Builds ShowPhoneActivity once for each type from 0 to 3, passed as an intent extra. It first
 * fakes the ABIs, the data partition's block counts, the brand and the memory figures. It then
 * checks each screen's title and what its title view shows.
 */
package tai.mengzhu.circle.activty;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowPhoneActivityTest {

    /** Each type sets its title and shows what the system reports: ABIs, used storage, brand, used RAM. */
    @Test
    public void eachTypeSetsItsTitleAndWhatTheSystemReports() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a", "x86_64"});
        // The block counts are 300 total, 120 free and 100 available. Used is (300 − 100) / 300 ≈
        // 66.7%, and the expected 66% means the figure is truncated rather than rounded.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 300, 120, 100);
        ShadowBuild.setBrand("甲");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4,000,000,000 − 1,000,000,000 leaves 3,000,000,000 bytes used, shown as 3.00 GB, so the
        // unit is 10^9 bytes; 2^30 would give 2.79.
        memory.totalMem = 4000000000L;
        memory.availMem = 1000000000L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        String[] titles = {"CPU信息", "储存空间", "手机信息", "运行内存信息"};
        String[] shown = {"指令集：arm64-v8a, x86_64", "已用66%", "品牌：甲", "已用运行内存：3.00 GB"};
        for (int type = 0; type < 4; type++) {
            Intent intent = new Intent().putExtra("type", type);
            ShowPhoneActivity activity = Robolectric.buildActivity(ShowPhoneActivity.class, intent).setup().get();
            assertTrue(Screens.texts(activity).contains(titles[type]));
            String text = activity.title.getText().toString();
            assertTrue(text, text.contains(shown[type]));
        }
    }
}
