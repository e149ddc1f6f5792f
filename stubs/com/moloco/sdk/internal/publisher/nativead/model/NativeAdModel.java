// Stand-in for the Moloco SDK's parsed native ad (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastData;

import java.util.List;

/** A native ad parsed from its markup: its assets in markup order, and its video's VAST. */
public final class NativeAdModel {

    /** The text, image and video assets. */
    public final List<Asset> assets;

    /** The parsed VAST of the video asset, or null when the ad has no video. */
    public final VastData video;

    public NativeAdModel(List<Asset> assets, VastData video) {
        this.assets = assets;
        this.video = video;
    }
}
