// Stand-in for the Moloco SDK's AggregatedBanner under its R8 name "k1_2" (an ad SDK that cannot
// be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.m_2;

/** A banner that shows whichever kind of creative its ad carries. */
public class k1_2 {

    /** The tag its log lines go under. */
    public final String p = "AggregatedBanner";

    /** The kind of creative of the loaded ad, null until one is known. */
    public m_2 creativeType;
}
