package bidreader;

import extract.ExtractorSink;

import mediacommon.ClockShifter;
import mediacommon.PayloadBytes;

import ts.TrackIds;

/**
 * Turns the sections of one stream of a transport stream into samples of one track.
 */
public interface TsSectionReader {

    /**
     * Binds the reader to its timestamp shifter and creates its track on the output, with the
     * next id from ids. Must run before any sendAudioSample.
     */
    void prepareTrack(ClockShifter shifter, ExtractorSink output, TrackIds ids);

    /** Consumes one whole section, from its position to its limit. */
    void sendAudioSample(PayloadBytes data);
}
