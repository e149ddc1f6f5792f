// Stand-in for a class of the InMobi SDK (an ad SDK that cannot be had here).
package com.inmobi.ads;

/** What the SDK tells about a loaded ad; only the SDK makes these. */
public class AdMetaInfo {
}
