/*
 * Wraps one GAM AdManagerAdView as a banner whose fixed size is chosen at construction. load
 * builds the view, wires the load and paid-event listeners, then requests an ad. getView exposes
 * that same view, and destroy detaches and releases it.
 */
package app.gam;

import adapters.gam.GamHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.BannerAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import ads.dispatch.AdLoadListener;
import ads.dispatch.AdRequestParams;
import ads.dispatch.BaseBannerAd;

import app.core2.TaggedHandler;
import app.transition.AdContext;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class BannerAd extends BaseBannerAd {

    /**
     * Null before load and after destroy, so getView returns null in both states.
     */
    public AdManagerAdView bannerView;

    public final AdSize adSize;

    public BannerAd(AdContext adContext,
             AdRequestParams requestParams,
             AdsFormat format,
             Waterfall.Configuration.AdUnit providerModuleConfig,
             TaggedHandler taggedHandler,
             AdSize adSize) {
        super(adContext, requestParams, format, providerModuleConfig, taggedHandler);
        this.adSize = adSize;
    }

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            // The paid listener is cleared before destroy, and the field is nulled so a second
            // destroy call does nothing.
            bannerView.setOnPaidEventListener(null);
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void load(Context context, AdLoadListener loadCallback) {
        bannerView = new AdManagerAdView(context);
        // The view fills its parent container; the requested ad size is set separately below.
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bannerView.setAdUnitId(adUnit.getAdUnitId());
        bannerView.setAdListener(new BannerAdListener(this, loadCallback));
        bannerView.setOnPaidEventListener(new BannerPaidEventListener(this));
        bannerView.setAdSize(adSize);
        bannerView.loadAd(GamHelper.buildAdRequest(adUnit));
    }
}
