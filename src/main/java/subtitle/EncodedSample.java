package subtitle;

/**
 * A group of cues encoded as one sample: its start time and its bytes.
 */
public final class EncodedSample {

    public final long timeUs;
    public final byte[] data;

    public EncodedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
