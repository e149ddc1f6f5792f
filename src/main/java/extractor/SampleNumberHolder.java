package extractor;

/**
 * Takes the number of a frame's first sample out of a frame header check.
 */
public final class SampleNumberHolder {

    /** The number of the first sample of the last frame whose header passed. */
    public long sampleNumber;
}
