// Stand-in for the media format class (renamed "b") of BidMachine's bundled media3 player.
package io.bidmachine.media3.common;

import bidformat.BidFormatBuilder;

/**
 * Immutable description of the samples on one track, made from a {@link BidFormatBuilder}.
 */
public final class b {

    private final String containerMimeType;

    /** MIME type of the samples, or null when unknown. */
    public final String o;

    /** Added to each sample's timestamp to get its presentation time, in microseconds. */
    public final long t;

    public b(BidFormatBuilder builder) {
        this.containerMimeType = builder.containerMimeType;
        this.o = builder.sampleMimeType;
        this.t = builder.subsampleOffsetUs;
    }

    /** A new builder holding this format's values, to make a changed copy. */
    public BidFormatBuilder a() {
        BidFormatBuilder builder = new BidFormatBuilder();
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = o;
        builder.subsampleOffsetUs = t;
        return builder;
    }
}
