package timeline;

/**
 * The periods of the media a player plays, in order.
 */
public abstract class Timeline {

    public abstract int getPeriodCount();

    /** The index of the period with this uid, or -1 when there is none. */
    public abstract int getIndexOfPeriod(Object uid);

    /** Fills in and returns period for the period at the index. */
    public abstract Period getPeriod(int periodIndex, Period period);

    /** The uid of the period at the index. */
    public final Object getUidOfPeriod(int periodIndex) {
        return getPeriod(periodIndex, new Period()).uid;
    }

    public final boolean isEmpty() {
        return getPeriodCount() == 0;
    }

    /**
     * Fills in and returns period for the period with this uid; an unknown uid throws
     * IndexOutOfBoundsException.
     */
    public final Period getPeriodByUid(Object uid, Period period) {
        int index = getIndexOfPeriod(uid);
        if (index < 0) {
            throw new IndexOutOfBoundsException("No period with uid " + uid);
        }
        return getPeriod(index, period);
    }
}
