// Stand-in for the Moloco SDK's internal ad renderer error under its R8 name "c_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** An error inside the ad renderer that ends an ad's load or show. */
public class c_2 {
}
