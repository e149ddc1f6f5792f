package timeline;

/**
 * One period of a timeline: its uid and where it starts in its window. A timeline fills in a
 * Period it is handed, so one object can be reused.
 */
public final class Period {

    public Object uid;
    /** Where the period starts in its window, in microseconds. */
    public long positionInWindowUs;

    public Period set(Object uid, long positionInWindowUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
        return this;
    }
}
