/*
 * Keeps one database per application context: getInstance returns the shared instance while it was
 * made for the caller's application, and otherwise, under the instance lock, closes it and builds
 * a new one.
 */
package helper;

import android.content.Context;

import com.norletor.room.DDOAppDatabase;
import com.norletor.room.DDOAppDatabase_Impl;

/**
 * Opens the app's database once per application.
 */
public final class DbHelper {

    /** The database file, in the app's database folder. */
    public static final String NAME = "ddo_database.db";

    /**
     * The application context the current instance was made for, compared by identity.
     */
    private static volatile Context owner;

    public DDOAppDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        DDOAppDatabase database = DDOAppDatabase.instance;
        if (database != null && owner == application) {
            return database;
        }
        DDOAppDatabase.instanceLock.lock();
        try {
            // Checked again under the lock, as another thread may have built the database since
            // the unlocked check.
            if (DDOAppDatabase.instance == null || owner != application) {
                if (DDOAppDatabase.instance != null) {
                    // The database of an application that is gone.
                    DDOAppDatabase.instance.close();
                }
                DDOAppDatabase_Impl created = new DDOAppDatabase_Impl();
                created.init(application, NAME);
                DDOAppDatabase.instance = created;
                owner = application;
            }
            return DDOAppDatabase.instance;
        } finally {
            // Released in finally, so a failing init does not keep the lock held.
            DDOAppDatabase.instanceLock.unlock();
        }
    }
}
