// Stand-in for the Moloco SDK's Unity show callback (an ad SDK that cannot be had here): the game's
// C# side implements it to hear what a shown ad does.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {

    /** The ad of the ad unit is on screen. */
    void onAdShowSuccess(String adUnitId);

    /** The ad of the ad unit could not be shown, for the reason given. */
    void onAdShowFailed(String adUnitId, String message);

    /** The ad of the ad unit has been closed. */
    void onAdHidden(String adUnitId);

    /** The ad of the ad unit was clicked. */
    void onAdClicked(String adUnitId);
}
