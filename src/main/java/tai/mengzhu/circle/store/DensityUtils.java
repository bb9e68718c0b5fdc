package tai.mengzhu.circle.store;

import android.content.Context;

public class DensityUtils {
    /**
     * Pixels of the given density-independent pixels on this screen, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds; e.g. 10 dp at density 2.625 is 26.25, giving 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
