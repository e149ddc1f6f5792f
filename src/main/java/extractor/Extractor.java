package extractor;

/**
 * Reads the samples of a media container; extractors from extensions are loaded by class name.
 */
public interface Extractor {
}
