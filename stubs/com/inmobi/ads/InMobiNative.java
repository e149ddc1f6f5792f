// Stand-in for a class of the InMobi SDK (an ad SDK that cannot be had here).
package com.inmobi.ads;

/** A native ad of the SDK; only the SDK makes these. */
public class InMobiNative {
}
