// Stand-in for the Moloco SDK's VAST companion ad (the ad's end card) under its R8 name "m_2" (an ad
// SDK that cannot be had here); i_2 is the SDK's one kind of it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public interface m_2 {
}
