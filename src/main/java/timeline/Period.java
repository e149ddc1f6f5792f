package timeline;

/**
 * One period of a timeline: its uid and where it starts in its window. A timeline fills in a
 * Period it is handed, so one object can be reused.
 */
public final class Period {

    public Object uid;
    /** Where the period starts in its window, in microseconds. */
    public long positionInWindowUs;
    /** When each ad group of the period plays, in microseconds from its start, in order. */
    public long[] adGroupTimesUs = {};

    public Period set(Object uid, long positionInWindowUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
        this.adGroupTimesUs = new long[0];
        return this;
    }

    /** In microseconds. */
    public long getPositionInWindow() {
        return positionInWindowUs;
    }

    /** The index of the first ad group that plays after positionUs; -1 when none does. */
    public int adGroupIndexAfter(long positionUs) {
        for (int index = 0; index < adGroupTimesUs.length; index++) {
            if (adGroupTimesUs[index] > positionUs) {
                return index;
            }
        }
        return -1;
    }
}
