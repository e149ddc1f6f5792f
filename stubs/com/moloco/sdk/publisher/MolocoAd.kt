// Stand-in for the Moloco SDK's ad info factory, a top-level function of its publisher package (an
// ad SDK that cannot be had here).
package com.moloco.sdk.publisher

/** The ad info for an ad of the given ad unit. */
fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
