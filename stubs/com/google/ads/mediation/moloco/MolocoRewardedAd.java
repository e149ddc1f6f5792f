// Stand-in for the rewarded ad of Google Mobile Ads' Moloco mediation adapter: it has the
// Moloco SDK make the ad (the app's CallbackRouter, case 2, takes the result) and reports the load.
package com.google.ads.mediation.moloco;

import app.moloco.adapter.CallbackRouter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

public final class MolocoRewardedAd implements AdLoad.Listener {

    /** Told how the load ended. */
    public final MediationAdLoadCallback<MolocoRewardedAd, ?> a;

    /** The bid response the ad loads from. */
    public final String c;

    /** The Moloco ad unit. */
    public final String adUnitId;

    /** The Moloco ad, once made. */
    public RewardedInterstitialAd e;

    public MolocoRewardedAd(String adUnitId, String bidResponse, MediationAdLoadCallback<MolocoRewardedAd, ?> callback) {
        this.adUnitId = adUnitId;
        this.c = bidResponse;
        this.a = callback;
    }

    /** Has the Moloco SDK make the ad, which then loads from the bid response. */
    public void loadAd() {
        Moloco.createRewardedInterstitial(adUnitId, new CallbackRouter(this, 2));
    }

    @Override
    public void onAdLoadSuccess(MolocoAd ad) {
        a.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(MolocoAdError error) {
        a.onFailure(new AdError(error.getErrorType().getErrorCode(), error.getErrorType().getDescription(), "com.moloco.sdk"));
    }
}
