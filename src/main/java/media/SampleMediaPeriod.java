package media;

/**
 * A progressive media period: one sample buffer per track, filled by the extractor that
 * resourceReleaser holds. e_2 action 9 (and 21) releases them once the loader is released.
 */
public final class SampleMediaPeriod {

    public final SampleBuffer[] sampleBuffers;
    public final ExtractorHolder resourceReleaser = new ExtractorHolder();

    public SampleMediaPeriod(SampleBuffer[] sampleBuffers) {
        this.sampleBuffers = sampleBuffers;
    }
}
