package extract;

import io.bidmachine.media3.common.b;

import mediacommon.PayloadBytes;

/**
 * Receives the format and the samples of one track from an extractor. A sample's bytes come
 * through sampleData, then sampleMetadata closes the sample.
 */
public interface TrackSink {

    /** The track's format; sent first and again whenever it changes. */
    void format(b format);

    /**
     * Takes the next length bytes of data, advancing its position. part tells which part of the
     * sample they belong to (0 for the main data).
     */
    void sampleData(int length, int part, PayloadBytes data);

    /**
     * Closes a sample: its time in microseconds, its flags (1 for a key frame), its size, the
     * offset of its end before the last byte written, and its encryption data, null for a clear
     * sample.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
