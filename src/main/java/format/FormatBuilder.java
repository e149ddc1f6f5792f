package format;

/**
 * Mutable values of a {@link TrackFormat}; set the fields, then pass the builder to the
 * TrackFormat constructor.
 */
public final class FormatBuilder {

    /** Sample offset meaning the sample times are already absolute. */
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    /** MIME type of the samples, or null when unknown. */
    public String sampleMimeType;

    /**
     * Added to each sample's timestamp to get its presentation time, in microseconds;
     * OFFSET_SAMPLE_RELATIVE by default.
     */
    public long subsampleOffsetUs = OFFSET_SAMPLE_RELATIVE;
}
