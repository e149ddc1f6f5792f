package extract;

/**
 * Receives what an extractor finds in a stream: it hands out one {@link TrackSink} per track.
 */
public interface ExtractorSink {

    /**
     * The sink for the track with this id, made on the first call for the id. The type is the
     * track type (5 for metadata).
     */
    TrackSink track(int id, int type);
}
