package sources;

/**
 * A handle on a media source.
 */
public interface SourceHandle {
}
