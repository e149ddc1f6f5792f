/*
 * Wraps an interstitial ad for the waterfall. load requests one with a request built from the
 * configured ad unit and hands the outcome to an InterstitialLoadCallback. show presents the held
 * ad with a full-screen callback bound to the caller's ShowCallback. destroy detaches the ad's
 * listeners and drops it. The interstitialAd field is the state these share, and show reports a
 * failure when no ad is stored in it.
 */
package adapters.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.dispatch.AdLoadListener;
import ads.dispatch.AdRequestParams;
import ads.dispatch.BaseInterstitialAd;
import ads.dispatch.ShowCallback;
import dispatch.ShowCallbackImpl;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.core2.TaggedHandler;

import app.transition.AdContext;

import callbacks.InterstitialLoadCallback;

import errors.AdError2;

import fullscreen.FullScreenCallback;

import presentation.ShowListener;

public final class InterstitialAdapter extends BaseInterstitialAd {
    public AdManagerInterstitialAd interstitialAd;

    public InterstitialAdapter(AdContext adContext, AdRequestParams requestParams, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, TaggedHandler taggedHandler) {
        super(adContext, requestParams, adsFormat, adUnit, taggedHandler);
    }

    @Override
    public final void destroy() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // Both callbacks are cleared before the reference is dropped, so the ad object no
            // longer holds this adapter's show or paid listeners.
            interstitialAd.setFullScreenContentCallback(null);
            this.interstitialAd.setOnPaidEventListener(null);
            this.interstitialAd = null;
        }
    }

    @Override
    public final void load(Context context, AdLoadListener adLoadListener) {
        Waterfall.Configuration.AdUnit adUnit = this.adUnit;
        // The request is rebuilt on every load, so changes to the ad unit's agent or targeting
        // take effect on the next load.
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), GamHelper.buildAdRequest(adUnit),
                new InterstitialLoadCallback(this, adLoadListener, 4));
    }

    @Override
    public final void show(Activity activity, ShowCallback showCallback) {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new FullScreenCallback(showCallback, 1));
            this.interstitialAd.show(activity);
            return;
        }
        // With no ad held, the failure goes to onShowFailed of the listener inside the callback,
        // which requires showCallback to be a ShowCallbackImpl whose listener is a ShowListener.
        AdError2 error = AdError2.withMessage("Internal GAM interstitial object is null or not loaded");
        ((ShowListener) ((ShowCallbackImpl) showCallback).listener).onShowFailed(error);
    }
}
