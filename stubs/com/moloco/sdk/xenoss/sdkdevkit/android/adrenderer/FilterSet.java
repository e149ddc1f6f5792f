// Stand-in for the Moloco SDK's display filters of an ad (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/**
 * How an ad's web view is drawn; the full-screen screens hand it down to the web view. There is no
 * drawing here, so nothing reads it.
 */
public final class FilterSet {
}
