// Stand-in for the Moloco SDK's Unity load callback (an ad SDK that cannot be had here): the game's
// C# side implements it to hear how an ad load went.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityLoadCallback {

    /** The ad of the ad unit has loaded. */
    void onAdLoadSuccess(String adUnitId);
}
