// Stand-in for the Moloco SDK's web view ad under its R8 name "c_2" (an ad SDK that cannot be had
// here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

/** A web view ad that the full-screen ad activity shows. */
public interface c_2 {
}
