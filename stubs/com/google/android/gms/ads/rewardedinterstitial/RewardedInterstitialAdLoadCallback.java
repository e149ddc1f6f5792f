// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback: told whether a rewarded
// interstitial loaded.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
