package bidformat;

/**
 * Mutable values of the player's media format (io.bidmachine.media3.common.b); set the fields,
 * then pass the builder to that format's constructor.
 */
public final class BidFormatBuilder {

    /** Sample offset meaning the sample times are already absolute. */
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    /** MIME type of the container the samples come in, or null when unknown. */
    public String containerMimeType;

    /** MIME type of the samples, or null when unknown. */
    public String sampleMimeType;

    /**
     * Added to each sample's timestamp to get its presentation time, in microseconds;
     * OFFSET_SAMPLE_RELATIVE by default.
     */
    public long subsampleOffsetUs = OFFSET_SAMPLE_RELATIVE;
}
