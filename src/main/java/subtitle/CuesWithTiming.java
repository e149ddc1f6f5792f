/*
 * Carries one cue group from a SubtitleParser's parseCues call to its output consumer.
 */
package subtitle;

import java.util.List;

import text.Cue;

/**
 * Cues shown together, from startTimeUs for durationUs microseconds.
 */
public final class CuesWithTiming {

    public final List<Cue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public CuesWithTiming(List<Cue> cues, long startTimeUs, long durationUs) {
        // The list is kept as given, not copied, so later changes by the caller show here.
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
