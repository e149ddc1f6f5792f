package webvtt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import text.Cue;
import text.CueBuilder;

/**
 * The cues of a WebVTT file, looked up by time. Its event times are the start and end times of
 * all cues, sorted; between two of them the same cues are shown.
 */
public final class WebvttSubtitle {

    private final List<WebvttCueInfo> cueInfos;
    private final long[] sortedEventTimesUs;

    public WebvttSubtitle(List<WebvttCueInfo> cueInfos) {
        this.cueInfos = Collections.unmodifiableList(new ArrayList<>(cueInfos));
        sortedEventTimesUs = new long[2 * cueInfos.size()];
        for (int index = 0; index < cueInfos.size(); index++) {
            sortedEventTimesUs[2 * index] = cueInfos.get(index).startTimeUs;
            sortedEventTimesUs[2 * index + 1] = cueInfos.get(index).endTimeUs;
        }
        Arrays.sort(sortedEventTimesUs);
    }

    public int getEventTimeCount() {
        return sortedEventTimesUs.length;
    }

    public long getEventTime(int index) {
        return sortedEventTimesUs[index];
    }

    /** The index of the first event time after timeUs, or -1 when there is none. */
    public int getNextEventTimeIndex(long timeUs) {
        for (int index = 0; index < sortedEventTimesUs.length; index++) {
            if (sortedEventTimesUs[index] > timeUs) {
                return index;
            }
        }
        return -1;
    }

    /**
     * The cues shown at timeUs. Cues whose line the file left to the player are stacked from the
     * bottom in the order they started: the earliest on the last line (-1), the next above it.
     */
    public List<Cue> getCues(long timeUs) {
        List<Cue> cues = new ArrayList<>();
        List<WebvttCueInfo> cuesWithUnsetLine = new ArrayList<>();
        for (WebvttCueInfo cueInfo : cueInfos) {
            if (cueInfo.startTimeUs <= timeUs && timeUs < cueInfo.endTimeUs) {
                if (cueInfo.cue.line == Cue.DIMEN_UNSET) {
                    cuesWithUnsetLine.add(cueInfo);
                } else {
                    cues.add(cueInfo.cue);
                }
            }
        }
        cuesWithUnsetLine.sort((first, second) -> Long.compare(first.startTimeUs, second.startTimeUs));
        for (int index = 0; index < cuesWithUnsetLine.size(); index++) {
            CueBuilder builder = cuesWithUnsetLine.get(index).cue.buildUpon();
            builder.line = -1 - index;
            builder.lineType = Cue.LINE_TYPE_NUMBER;
            cues.add(builder.build());
        }
        return cues;
    }
}
