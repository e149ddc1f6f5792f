/*
 * Loads and shows a GAM AdManagerInterstitialAd. load passes an InterstitialLoadCallback that
 * receives the result. show attaches a FullScreenCallback wrapping the caller's ShowCallback and
 * displays the ad, or reports a show failure when the interstitialAd field is null. destroy
 * detaches the callbacks and drops the reference.
 */
package app.gam;

import adapters.gam.GamHelper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import ads.dispatch.AdLoadListener;
import ads.dispatch.AdRequestParams;
import ads.dispatch.BaseInterstitialAd;
import ads.dispatch.ShowCallback;
import ads.dispatch.ShowCallbackImpl;

import app.core2.TaggedHandler;
import app.transition.AdContext;

import callbacks.InterstitialLoadCallback;

import fullscreen.FullScreenCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import errors.AdError2;

import listeners.AdShowHandler;

public final class InterstitialAdImpl extends BaseInterstitialAd {

    /**
     * Checked for null by show and destroy. Once destroy clears it, show reports failure.
     */
    public AdManagerInterstitialAd interstitialAd;

    public InterstitialAdImpl(AdContext adContext,
                       AdRequestParams requestParams,
                       AdsFormat format,
                       Waterfall.Configuration.AdUnit providerModuleConfig,
                       TaggedHandler taggedHandler) {
        super(adContext, requestParams, format, providerModuleConfig, taggedHandler);
    }

    @Override
    public void load(Context context, AdLoadListener loadCallback) {
        AdManagerInterstitialAd.load(context,
                adUnit.getAdUnitId(),
                GamHelper.buildAdRequest(adUnit),
                new InterstitialLoadCallback(this, loadCallback,5));
    }

    @Override
    public void show(Activity activity, ShowCallback showCallback) {
        // The failure path requires showCallback to be a ShowCallbackImpl whose target is an
        // AdShowHandler; any other callback type throws ClassCastException.
        if (interstitialAd != null) {
            // The full-screen callback is attached before show so that no display events are
            // missed.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(showCallback, 2));
            interstitialAd.show(activity);
        } else {
            // The failure is reported through the handler held by the callback
            ((AdShowHandler) ((ShowCallbackImpl) showCallback).target).onShowFailed(AdError2
                    .withMessage("Internal GAM interstitial object is null or not loaded"));
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }
}
