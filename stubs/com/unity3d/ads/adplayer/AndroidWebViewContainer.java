// Stand-in for the Unity Ads SDK's web view container (an ad SDK that cannot be had here): the ad's
// web view keeps clear of the system bars.
package com.unity3d.ads.adplayer;

import android.view.View;

import viewinsets.WindowInsetsWrapper;

public final class AndroidWebViewContainer {

    /** Pads the view by the system bars and passes the insets on. */
    public static WindowInsetsWrapper b(AndroidWebViewContainer container, View v, WindowInsetsWrapper insets) {
        insets.padView(v);
        return insets;
    }
}
