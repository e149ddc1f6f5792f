package extractor;

import format.TrackFormat;

import mediautil.SectionBytes;

/**
 * Receives the format and the samples of one track. A sample's bytes come through sampleData,
 * then sampleMetadata closes the sample.
 */
public interface OutputTrack {

    /** The track's format; sent first and again whenever it changes. */
    void format(TrackFormat format);

    /** Takes the next length bytes of data as main sample data, advancing its position. */
    void sampleData(int length, SectionBytes data);

    /**
     * Closes a sample: its time in microseconds, its flags (1 for a key frame), its size, the
     * offset of its end before the last byte written, and its encryption data, null for a clear
     * sample.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
