package tai.mengzhu.circle.store;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoTest {

    /** Used percent = (total - available) / total, whole percent; a storage of no size is 0% used. */
    @Test
    public void usedPercentOfTheStorage() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 300, 120, 100);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 0, 0, 0);
        assertEquals(66, MemoryInfo.getUsedPercent(context, 0));
        assertEquals(0, MemoryInfo.getUsedPercent(context, 1));
    }
}
