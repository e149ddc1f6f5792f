package extraction;

/**
 * An extractor that an optional extension library provides, created by reflection once the
 * library is found.
 */
public interface MediaExtractor {
}
