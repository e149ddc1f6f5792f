// Stand-in for Google Mobile Ads' RewardedInterstitialAd: a full-screen ad shown at a natural
// break that grants a reward. There is no ad server, so a load with an ad unit id always succeeds,
// and a show runs through the whole visit at once: shown, impression, paid, reward earned,
// dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.UUID;

public final class RewardedInterstitialAd {

    /** What one impression earns: 1000 micros is a 1 USD eCPM. */
    private static final long IMPRESSION_VALUE_MICROS = 1000L;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    /** Without an ad server there is no configured reward; each ad grants one "reward". */
    private final RewardItem rewardItem = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedInterstitialAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    /**
     * The outcome reaches the callback in a later main-looper message: a new ad with its own
     * response id, or for an empty ad unit id an invalid-request error (code 1).
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty",
                        MobileAds.ERROR_DOMAIN));
                return;
            }
            loadCallback.onAdLoaded(
                    new RewardedInterstitialAd(adUnitId, new ResponseInfo(UUID.randomUUID().toString())));
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /**
     * The events follow in a later main-looper message, each to the callback set at that time.
     * An ad is shown once; showing it again fails with code 1 (ad reused) and grants nothing.
     */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        final boolean reused = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reused) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(
                        new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", IMPRESSION_VALUE_MICROS));
            }
            onUserEarnedRewardListener.onUserEarnedReward(rewardItem);
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
