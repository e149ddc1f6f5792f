package media;

/**
 * The extractor a media period reads its stream with, and the input it reads from; both go on
 * release.
 */
public final class ExtractorHolder {

    /** The extractor (a resource.Releasable), or null before the first read. */
    public Object resource;
    public Object pendingInput;
}
