package pay;

import com.norletor.room.DDOAppDatabase;

/**
 * The orders table's access object: its queries run on db.
 */
public final class AdHolderStore {

    public final DDOAppDatabase db;

    public AdHolderStore(DDOAppDatabase db) {
        this.db = db;
    }
}
