// Stand-in for Unity Ads' show listener (an ad SDK that cannot be had here): told what a shown
// placement does.
package com.unity3d.ads;

public interface IUnityAdsShowListener {

    void onUnityAdsShowStart(String placementId);

    void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state);
}
