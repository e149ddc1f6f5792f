package helper;

import android.content.Context;

import com.norletor.room.DDOAppDatabase;
import com.norletor.room.DDOAppDatabase_Impl;

/**
 * Opens the app's database once per process.
 */
public final class DbHelper {

    /** The database file, in the app's database folder. */
    public static final String NAME = "ddo_database.db";

    public DDOAppDatabase getInstance(Context context) {
        DDOAppDatabase database = DDOAppDatabase.instance;
        if (database != null) {
            return database;
        }
        DDOAppDatabase.instanceLock.lock();
        try {
            if (DDOAppDatabase.instance == null) {
                DDOAppDatabase_Impl created = new DDOAppDatabase_Impl();
                created.init(context.getApplicationContext(), NAME);
                DDOAppDatabase.instance = created;
            }
            return DDOAppDatabase.instance;
        } finally {
            DDOAppDatabase.instanceLock.unlock();
        }
    }
}
