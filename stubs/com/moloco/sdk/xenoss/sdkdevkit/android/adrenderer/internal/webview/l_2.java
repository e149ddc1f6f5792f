// Stand-in for an interface of the Moloco SDK's ad renderer web view package under its R8 name
// "l_2" (an ad SDK that cannot be had here). No method of it is called or implemented in this
// program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public interface l_2 {
}
