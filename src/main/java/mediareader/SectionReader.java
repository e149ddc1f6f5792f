package mediareader;

import extractor.OutputSink;

import mediautil.SectionBytes;
import mediautil.TimestampShifter;

import ts.TrackIds;

/**
 * Turns the sections of one stream of a transport stream into samples of one track.
 */
public interface SectionReader {

    /**
     * Binds the reader to its timestamp shifter and creates its track on the output, with the
     * next id from ids. Must run before any sendSample.
     */
    void prepareSampleTrack(TimestampShifter shifter, OutputSink output, TrackIds ids);

    /** Consumes one whole section, from its position to its limit. */
    void sendSample(SectionBytes data);
}
