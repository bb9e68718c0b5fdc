package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.ad.AdActivity;

/**
 * Screens that work on one picture, whose path comes in the "Picture" extra.
 */
public abstract class PsBaseActivity extends AdActivity {

    /**
     * Null when the screen was opened without the extra.
     */
    protected String getPicture() {
        return getIntent().getStringExtra("Picture");
    }

    /**
     * Finishes the screen when no picture was handed in.
     */
    protected boolean isInvalid() {
        // True means the screen is already finishing; the caller should stop setting it up.
        if (getPicture() == null) {
            finish();
            return true;
        }
        return false;
    }
}
