package cues;

import java.util.List;

import text.Cue;

/**
 * The cues shown at one time, told to player listeners as they change.
 */
public final class CueBatch {

    public final List<Cue> cues;
    /** When the cues are shown, in microseconds. */
    public final long presentationTimeUs;

    public CueBatch(List<Cue> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
