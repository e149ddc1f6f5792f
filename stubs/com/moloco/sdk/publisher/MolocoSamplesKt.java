// Stand-in for the Moloco SDK's sample callbacks (an ad SDK that cannot be had here): what an ad
// creation (Moloco.createInterstitial and the others) hands back, written to the SDK's log.
package com.moloco.sdk.publisher;

import com.moloco.sdk.internal.MolocoLogger;

import kotlin.Unit;

public final class MolocoSamplesKt {

    private static final String TAG = "MolocoSamples";

    private MolocoSamplesKt() {
    }

    /** Logs the interstitial ad made, or why none was. */
    public static Unit g(InterstitialAd ad, MolocoAdError.AdCreateError error) {
        return log("Interstitial", ad, error);
    }

    /** Logs the native ad made, or why none was. */
    public static Unit d(NativeAd ad, MolocoAdError.AdCreateError error) {
        return log("Native", ad, error);
    }

    /** Logs the rewarded interstitial ad made, or why none was. */
    public static Unit b(RewardedInterstitialAd ad, MolocoAdError.AdCreateError error) {
        return log("Rewarded interstitial", ad, error);
    }

    private static Unit log(String format, Object ad, MolocoAdError.AdCreateError error) {
        if (ad != null) {
            MolocoLogger.info(TAG, format + " ad created");
        } else {
            MolocoLogger.error(TAG, format + " ad not created: " + error);
        }
        return Unit.INSTANCE;
    }
}
