// Stand-in for the native ad of Google Mobile Ads' Moloco mediation adapter: it has the Moloco SDK
// make the ad (the app's CallbackRouter, case 1, takes the result) and reports the load.
package com.google.ads.mediation.moloco;

import app.moloco.adapter.CallbackRouter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

public final class MolocoNativeAd implements AdLoad.Listener {

    /** The bid response the ad loads from. */
    public final String b;

    /** Told how the load ended. */
    public final MediationAdLoadCallback<MolocoNativeAd, ?> d;

    /** The Moloco ad unit. */
    public final String adUnitId;

    /** The Moloco ad, once made. */
    public NativeAd e;

    public MolocoNativeAd(String adUnitId, String bidResponse, MediationAdLoadCallback<MolocoNativeAd, ?> callback) {
        this.adUnitId = adUnitId;
        this.b = bidResponse;
        this.d = callback;
    }

    /** Has the Moloco SDK make the ad, which then loads from the bid response. */
    public void loadAd() {
        Moloco.createNativeAd(adUnitId, new CallbackRouter(this, 1));
    }

    @Override
    public void onAdLoadSuccess(MolocoAd ad) {
        d.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(MolocoAdError error) {
        d.onFailure(new AdError(error.getErrorType().getErrorCode(), error.getErrorType().getDescription(), "com.moloco.sdk"));
    }
}
