package rt;

/**
 * Decodes metadata from the samples of a metadata track, for the media player that BidMachine
 * bundles.
 */
public interface a {
}
