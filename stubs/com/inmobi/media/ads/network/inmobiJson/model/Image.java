// Stand-in for the InMobi SDK's native ad image model (an ad SDK that cannot be had here).
package com.inmobi.media.ads.network.inmobiJson.model;

/** An image asset of a native ad, as read from the SDK's ad response; only the SDK makes these. */
public class Image {
}
