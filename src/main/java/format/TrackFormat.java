package format;

/**
 * Immutable description of the samples on one track, made from a {@link FormatBuilder}.
 */
public final class TrackFormat {

    private final String sampleMimeType;

    /** Added to each sample's timestamp to get its presentation time, in microseconds. */
    public final long subsampleOffsetUs;

    public TrackFormat(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    /** A new builder holding this format's values, to make a changed copy. */
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
