package tai.mengzhu.circle.ad;

import android.view.View;
import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Screens with ad places. No ad network is joined: banners stay empty and an ad shown with
 * showAd() closes at once, so onAdClosed() runs straight away.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Subclasses return false to hide both banner places.
     */
    protected boolean isBannerEnabled() {
        return true;
    }

    protected void showBanner(FrameLayout bannerView, FrameLayout bannerView2) {
        // Both places always share one visibility.
        int visibility = isBannerEnabled() ? View.VISIBLE : View.GONE;
        bannerView.setVisibility(visibility);
        bannerView2.setVisibility(visibility);
    }

    protected void showAd() {
        // Runs before showAd returns, so onAdClosed work is synchronous with the call.
        onAdClosed();
    }

    protected void onAdClosed() {
    }
}
