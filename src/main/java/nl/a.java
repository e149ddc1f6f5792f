package nl;

/**
 * Decodes metadata (ID3 tags, event messages, splice commands, ICY headers, application
 * information tables) from the samples of a metadata track.
 */
public interface a {
}
