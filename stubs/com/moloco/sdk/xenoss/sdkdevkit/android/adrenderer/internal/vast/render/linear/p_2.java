// Stand-in for the Moloco SDK's VAST linear (video) ad under its R8 name "p_2" (an ad SDK that
// cannot be had here); j_2 is the SDK's one kind of it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public interface p_2 {
}
