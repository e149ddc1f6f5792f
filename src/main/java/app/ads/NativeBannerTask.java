/*
 * Runnable that updates a native banner's views. Kind 0 hides the banner container. Any other kind
 * binds the banner's current NativeAd to its NativeAdView, places that view in nativeContainer1,
 * shows the container and calls tryLoadAd with 30000L. It reads nativeAd, nativeAdView and both
 * containers from the banner, so they must be set before it runs, and because it touches views it
 * must run on the UI thread.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletor.admob.ad.DDOAdNativeBanner;
import com.dream.onet.dragon.puzzle.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public final class NativeBannerTask implements Runnable {

    /**
     * 0 hides the banner; any other value fills and shows it.
     */
    public final int kind;
    public final DDOAdNativeBanner banner;

    public NativeBannerTask(DDOAdNativeBanner banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View container = this.banner.nativeContainer;
                // A null container means there is nothing to hide, so the task does nothing.
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                NativeAdView adView = this.banner.nativeAdView;
                if (adView != null) {
                    // Read once and then dereferenced by every getter below, so it must be
                    // non-null whenever nativeAdView is set.
                    NativeAd nativeAd = this.banner.nativeAd;
                    // Asset views must be registered on the NativeAdView before the getters below
                    // can return them and before setNativeAd binds the ad.
                    adView.setHeadlineView(adView.findViewById(R.id.native_banner_headline));
                    adView.setBodyView(adView.findViewById(R.id.native_banner_body));
                    adView.setCallToActionView(adView.findViewById(R.id.native_banner_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.native_banner_app_icon));
                    View headlineView = adView.getHeadlineView();
                    // The headline has no null fallback, so a layout without the headline id
                    // throws here.
                    Objects.requireNonNull(headlineView);
                    ((TextView) headlineView).setText(nativeAd.getHeadline());
                    // Body, call-to-action and icon are hidden when the ad has none.
                    if (nativeAd.getBody() == null && adView.getBodyView() != null) {
                        // INVISIBLE keeps the body's space in the layout, whereas a missing icon
                        // below uses GONE and frees its space.
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else if (adView.getBodyView() != null) {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }

                    // The call-to-action view must exist in the layout whatever the ad holds,
                    // since both branches require it to be non-null.
                    if (nativeAd.getCallToAction() == null) {
                        View callToActionView = adView.getCallToActionView();
                        Objects.requireNonNull(callToActionView);
                        callToActionView.setVisibility(View.INVISIBLE);
                    } else {
                        View callToActionView = adView.getCallToActionView();
                        Objects.requireNonNull(callToActionView);
                        callToActionView.setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getIcon() == null) {
                        View iconView = adView.getIconView();
                        Objects.requireNonNull(iconView);
                        iconView.setVisibility(View.GONE);
                    } else {
                        View iconView = adView.getIconView();
                        Objects.requireNonNull(iconView);
                        ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // Called only after every asset view is registered and filled.
                    adView.setNativeAd(nativeAd);
                    // Clearing first lets the same nativeAdView be added again on a later run
                    // without it still having a parent.
                    this.banner.nativeContainer1.removeAllViews();
                    this.banner.nativeContainer1.addView(this.banner.nativeAdView);
                }
                // Runs even when nativeAdView is null, so the container is made visible in both
                // cases.
                this.banner.nativeContainer.setVisibility(View.VISIBLE);
                // Every display also calls tryLoadAd(30000L). NativeAdLoadListener then stores the
                // next ad and shows it if the status is ready or showing.
                this.banner.tryLoadAd(30000L);
            }
        }
    }
}
