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

    /** A storage of no size is 0% used (ShowPhoneActivityTest checks the percent of one with a size). */
    @Test
    public void storageOfNoSizeIsZeroPercentUsed() {
        Context context = RuntimeEnvironment.getApplication();
        // Zero blocks would make the percent 0/0; the expected result is 0 rather than an error.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 0, 0, 0);
        assertEquals(0, MemoryInfo.getUsedPercent(context, 1));
    }
}
