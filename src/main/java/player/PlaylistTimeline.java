/*
 * Numbers the items' periods as one run: an item's periods follow all periods of the items before
 * it. Each lookup walks the timelines in order, carrying the count of periods passed as an offset.
 */
package player;

import timeline.Period;
import timeline.Timeline;

/**
 * The timeline of a playlist: the periods of its items' timelines, one item after the other.
 */
public final class PlaylistTimeline extends Timeline {

    /** One timeline per playlist item, in playlist order. */
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        int offset = 0;
        for (Timeline timeline : timelines) {
            int index = timeline.getIndexOfPeriod(uid);
            // The first timeline that knows uid wins; e.g. with items of 2 and 3 periods, index 1
            // in the second item gives 2 + 1 = 3.
            if (index >= 0) {
                return offset + index;
            }
            offset += timeline.getPeriodCount();
        }
        return -1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period) {
        int index = periodIndex;
        for (Timeline timeline : timelines) {
            int count = timeline.getPeriodCount();
            // A negative periodIndex passes this test at the first timeline and goes to it
            // unchanged.
            if (index < count) {
                return timeline.getPeriod(index, period);
            }
            // With counts 2 and 3, period index 4 becomes index 2 of the second item.
            index -= count;
        }
        // Reached when periodIndex is at least the total, e.g. 5 with counts 2 and 3, or when
        // there are no timelines.
        throw new IndexOutOfBoundsException("Period " + periodIndex + " of " + getPeriodCount());
    }
}
