// Stand-in for the Moloco SDK's media stream state under the name the app gives it (an ad SDK that
// cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** A media stream's state as its StreamController holds it: a StreamSource, then StreamEvents. */
public abstract class StreamStatus {

    StreamStatus() {
    }
}
