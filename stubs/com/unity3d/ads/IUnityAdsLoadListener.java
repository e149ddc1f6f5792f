// Stand-in for Unity Ads' load listener (an ad SDK that cannot be had here): told how the load of a
// placement went.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {

    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
