// Stand-in for Unity Ads' implementation class (an ad SDK that cannot be had here). Without the
// SDK's server a load answers at once: a placement with an id loads, an empty id fails.
package com.unity3d.services.ads;

import android.text.TextUtils;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsImplementation {

    private UnityAdsImplementation() {
    }

    /** Tells the listener how the load of the placement went. */
    public static void c(IUnityAdsLoadListener listener, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAds.UnityAdsLoadError.INVALID_ARGUMENT,
                    "Placement id is empty");
        } else {
            listener.onUnityAdsAdLoaded(placementId);
        }
    }
}
