// Stand-in for Google Mobile Ads' AdLoader: loads native ads for one ad unit. There is no ad
// server, so a load with an ad unit id succeeds: the native ad listener gets a new ad (see
// NativeAd) in a later main-looper message; for an empty ad unit id the ad listener hears an
// invalid-request error (code 1) instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.UUID;

public final class AdLoader {

    /** The stand-in has no creative; its native ads carry only this headline. */
    private static final String HEADLINE = "Test ad";

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty",
                            MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            nativeAdLoadedListener.onNativeAdLoaded(
                    new NativeAd(HEADLINE, new ResponseInfo(UUID.randomUUID().toString()), adListener));
        });
    }

    public static final class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Loads native ads and hands each to the listener; a loader needs it. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener) {
            this.nativeAdLoadedListener = nativeAdLoadedListener;
            return this;
        }

        /** Told of load failures and impressions. */
        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
