// Stand-in for the Moloco SDK's piece of streamed media under the name the app gives it (an ad
// SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** A piece of a stream's media as it arrived. */
public final class StreamChunk {

    /** The piece's bytes. */
    public final byte[] data;

    public StreamChunk(byte[] data) {
        this.data = data;
    }
}
