package am;

import android.media.MediaCodec;

/**
 * A codec adapter that works the MediaCodec directly on the caller's thread (synchronous mode),
 * made for a codec that is already configured and started.
 */
public final class u_2 implements j_2 {

    /** The started codec. */
    public final MediaCodec codec;
    /** The loudness controller the codec is registered with, or null when there is none. */
    public final h_2 loudnessCodecController;

    public u_2(MediaCodec codec, h_2 loudnessCodecController) {
        this.codec = codec;
        this.loudnessCodecController = loudnessCodecController;
    }
}
