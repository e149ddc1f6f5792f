// Stand-in for the Moloco SDK's media stream report under the name the app gives it (an ad SDK
// that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** A report on a media stream that becomes its state: how far the media has got. */
public final class StreamEvent extends StreamStatus {

    /** The bytes downloaded so far and the total. */
    public final StreamProgress progress;

    public StreamEvent(StreamProgress progress) {
        this.progress = progress;
    }
}
