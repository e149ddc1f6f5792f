// Stand-in for Unity Ads' entry class (an ad SDK that cannot be had here): only the result types
// the app's code names.
package com.unity3d.ads;

public final class UnityAds {

    private UnityAds() {
    }

    /** Why a load failed. */
    public enum UnityAdsLoadError {
        /** The placement id was missing or empty. */
        INVALID_ARGUMENT
    }

    /** How a shown ad ended. */
    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
