package extractor;

/**
 * Receives what a section reader finds in a stream: it hands out one {@link OutputTrack} per
 * track.
 */
public interface OutputSink {

    /**
     * The output for the track with this id, made on the first call for the id. The type is the
     * track type (5 for metadata).
     */
    OutputTrack track(int id, int type);
}
