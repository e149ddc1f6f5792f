package worker;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * One key of the media cache's index: its id (as written in the index), the key, its metadata, the
 * spans of its data held in the cache and the byte ranges locked for writing.
 */
public final class SuspendStage {

    public final int id;
    public final String key;
    public Metadata metadata;
    public final TreeSet<Object> cachedSpans = new TreeSet<>();
    /** Locked ranges as {position, length}. */
    public final List<long[]> lockedRanges = new ArrayList<>();

    public SuspendStage(int id, String key, Metadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
