package text;

import java.util.List;

/**
 * Decoded subtitles: cues that change at event times, in microseconds.
 */
public interface Subtitle {

    /** The cues to show at the time. */
    List<Cue> getCues(long timeUs);

    /** The time of the event at the index. */
    long getEventTime(int index);

    int getEventTimeCount();

    /** The index of the first event after the time, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);
}
