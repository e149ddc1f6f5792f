package nl;

import android.media.AudioFormat;
import android.os.Build;

/**
 * Helpers of the media player: the API level it runs on and the platform audio format for a
 * stream.
 */
public final class x_2 {

    /** The Android API level of the device. */
    public static final int a_4 = Build.VERSION.SDK_INT;

    private x_2() {
    }

    /**
     * The platform audio format for a stream of the given sample rate, channel mask (for example
     * AudioFormat.CHANNEL_OUT_STEREO) and encoding (for example AudioFormat.ENCODING_PCM_16BIT).
     */
    public static AudioFormat q(int sampleRate, int channelConfig, int encoding) {
        return new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setChannelMask(channelConfig)
                .setEncoding(encoding)
                .build();
    }
}
