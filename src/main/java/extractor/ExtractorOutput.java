package extractor;

/**
 * What an extractor hands what it reads to: one {@link OutputTrack} per track, and the seek map of
 * the stream once it is known.
 */
public interface ExtractorOutput extends OutputSink {

    /** Receives the stream's seek map; an extractor sends it once. */
    void seekMap(SeekMapOutput seekMap);
}
