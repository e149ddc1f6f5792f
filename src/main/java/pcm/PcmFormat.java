package pcm;

/**
 * The format of a PCM audio stream: sample rate in Hz, channel count and sample encoding (the
 * platform's AudioFormat.ENCODING_* values, e.g. 4 for 32-bit float, and the player's own codes
 * for the encodings the platform lacks).
 */
public final class PcmFormat {

    /** No format: a processor answers this from configure when it leaves its input as it is. */
    public static final PcmFormat NOT_SET = new PcmFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        return "PcmFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount
                + ", encoding=" + encoding + "]";
    }
}
