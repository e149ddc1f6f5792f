// Stand-in for the Moloco SDK's NativeAd (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** A native ad of an ad unit, made by Moloco's create call. */
public final class NativeAd extends AdLoad {

    public NativeAd(String adUnitId) {
        super(adUnitId);
    }
}
