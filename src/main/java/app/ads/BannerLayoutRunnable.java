package app.ads;

import android.view.View;

import com.norletor.admob.ad.DDOAdBanner;

/**
 * Applies a hide or show layout change to a banner. It edits views, so it has to run on the thread
 * that owns them.
 */
public final class BannerLayoutRunnable implements Runnable {
    public final DDOAdBanner banner;
    public final int kind;

    /**
     * @param kind 0 hides the banner (removes the ad view from its container and
     *             collapses the banner view to zero height); any other value shows
     *             it again at {@code bannerHeightPx} and re-adds the ad view.
     */
    public BannerLayoutRunnable(DDOAdBanner banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // HIDE
                if (banner.adView != null && banner.bannerContainer != null && banner.bannerContainer1 != null) {
                    banner.bannerContainer1.removeView(banner.adView);
                    banner.bannerContainer.getLayoutParams().height = 0;
                    banner.bannerContainer.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                // SHOW
                if (banner.bannerContainer != null && banner.bannerContainer1 != null && banner.adView != null) {
                    banner.bannerContainer.getLayoutParams().height = banner.bannerHeightPx;
                    banner.bannerContainer.setVisibility(View.VISIBLE);
                    // Removing first keeps addView from throwing when the ad view is already a
                    // child of secondaryContainer. The pair also moves it to the last child
                    // position.
                    banner.bannerContainer1.removeView(banner.adView);
                    banner.bannerContainer1.addView(banner.adView);
                }
                break;
            }
        }
    }
}
