package extractor;

/**
 * What one step of a binary search seek found. type 0: the target is at bytePositionToUpdate;
 * -1: the position looked at is past the target, so the search goes on before it, with
 * timestampToUpdate and bytePositionToUpdate as its new upper bound; -2: the position is before
 * the target, and they are the new lower bound.
 */
public final class TimestampSearchResult {

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
