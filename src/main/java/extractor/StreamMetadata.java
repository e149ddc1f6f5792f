package extractor;

/**
 * What a FLAC stream's STREAMINFO block says of the whole stream, as far as finding and checking
 * its frames needs it.
 */
public final class StreamMetadata {

    /** The largest block size of the stream, in samples per channel. */
    public final int maxBlockSizeSamples;
    /** The smallest frame of the stream in bytes, 0 when not known. */
    public final int minFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    /** The samples per channel in the whole stream, 0 when not known. */
    public final long totalSamples;

    public StreamMetadata(int maxBlockSizeSamples, int minFrameSize, int sampleRate, int channels,
            int bitsPerSample, long totalSamples) {
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.minFrameSize = minFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
    }
}
