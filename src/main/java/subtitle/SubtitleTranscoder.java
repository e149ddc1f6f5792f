package subtitle;

import extractor.OutputTrack;

import java.util.ArrayList;
import java.util.List;

import mediautil.SectionBytes;

/**
 * Turns the cue groups a subtitle parser finds into encoded samples: each is kept in samples (to
 * be written again after a seek) and written to the track when it starts at or after minTimeUs.
 */
public final class SubtitleTranscoder {

    public final CueEncoder encoder = new CueEncoder();
    /** Every sample made so far, in the order the parser gave the cues. */
    public final List<EncodedSample> samples = new ArrayList<>();
    /** Samples starting before this are kept but not written; -9223372036854775807 writes all. */
    public long minTimeUs = -9223372036854775807L;
    public final OutputTrack track;

    public SubtitleTranscoder(OutputTrack track) {
        this.track = track;
    }

    /** Writes the sample's bytes to the track as one key-frame sample at its time. */
    public void output(EncodedSample sample) {
        int size = sample.data.length;
        track.sampleData(size, new SectionBytes(sample.data));
        track.sampleMetadata(sample.timeUs, 1, size, 0, null);
    }
}
