package playback;

/**
 * What a renderer found when its input format changed: the decoder it has, and why that decoder
 * could not be kept for the new format (0 when it was kept).
 */
public final class PlayerError {

    public final String decoderName;
    public final int discardReason;

    public PlayerError(String decoderName, int discardReason) {
        this.decoderName = decoderName;
        this.discardReason = discardReason;
    }
}
