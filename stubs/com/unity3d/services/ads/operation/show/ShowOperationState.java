// Stand-in for Unity Ads' state of one show operation (an ad SDK that cannot be had here): the
// placement shown and the listener its events go to.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ShowOperationState {

    public final String placementId;
    public final IUnityAdsShowListener listener;

    public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The show of the placement ended in the given state. */
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
        state.listener.onUnityAdsShowComplete(state.placementId, completionState);
    }

    /** The show of the given placement started. */
    public static void b(ShowOperationState state, String placementId) {
        state.listener.onUnityAdsShowStart(placementId);
    }
}
