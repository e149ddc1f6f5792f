// Stand-in for Google Mobile Ads' AdManagerInterstitialAd: an Ad Manager interstitial. There is
// no ad server, so a load with an ad unit id always succeeds (see InterstitialAd for the show).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.UUID;

public final class AdManagerInterstitialAd extends InterstitialAd {

    private AdManagerInterstitialAd(String adUnitId, ResponseInfo responseInfo) {
        super(adUnitId, responseInfo);
    }

    /**
     * The outcome reaches the callback in a later main-looper message: a new ad with its own
     * response id, or for an empty ad unit id an invalid-request error (code 1).
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest adManagerAdRequest,
            AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty",
                        MobileAds.ERROR_DOMAIN));
                return;
            }
            loadCallback.onAdLoaded(
                    new AdManagerInterstitialAd(adUnitId, new ResponseInfo(UUID.randomUUID().toString())));
        });
    }
}
