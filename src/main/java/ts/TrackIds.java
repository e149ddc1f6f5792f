package ts;

/**
 * Hands out the track ids of a transport stream's readers: the first id, then each next one a
 * fixed step further.
 */
public final class TrackIds {

    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final int firstId;
    private final int step;
    private int id = ID_UNSET;

    public TrackIds(int firstId, int step) {
        this.firstId = firstId;
        this.step = step;
    }

    /** Moves to the next id: the first one on the first call. */
    public void nextId() {
        id = id == ID_UNSET ? firstId : id + step;
    }

    /** The id nextId last moved to; throws IllegalStateException before the first nextId. */
    public int currentId() {
        if (id == ID_UNSET) {
            throw new IllegalStateException("nextId() must be called before currentId()");
        }
        return id;
    }
}
