// Stand-in for the Moloco SDK's ad info factory, a top-level function of its publisher package (an
// ad SDK that cannot be had here).
package com.moloco.sdk.publisher

/** The ad info for an ad of the given ad unit, with its revenue and ad source when known. */
@JvmOverloads
fun createAdInfo(adUnitId: String, revenue: Float? = null, adSource: String? = null): MolocoAd =
    MolocoAd(adUnitId, revenue, adSource)
