package worker;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/**
 * Where the media cache's index is kept: loads the keys and their ids, and writes all of them or
 * only the changes.
 */
public interface IndexStorage {

    /** Sets the cache's id, which the stored index must carry. */
    void initialize(long uid);

    boolean exists() throws IOException;

    void delete() throws IOException;

    /** Fills content (key to entry) and idToKey from the stored index. */
    void load(HashMap<String, SuspendStage> content, SparseArray<String> idToKey) throws IOException;

    void storeAll(HashMap<String, SuspendStage> content) throws IOException;

    void storeChanges(HashMap<String, SuspendStage> content) throws IOException;

    void onUpdate(SuspendStage entry);

    /** neverStored tells that the entry was added since the index was last stored. */
    void onRemove(SuspendStage entry, boolean neverStored);
}
