package extractor;

import java.io.IOException;

/**
 * Tells a binary search seek, from what a stream holds at the input's position, where a target
 * timestamp lies.
 */
public interface TimestampSeeker {

    TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;
}
