package ai.cyrelio.analytics.data.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks3.Database;
import app.storage.EventStore;
import app.storage.WorkTagQuery;

import sqlite.DatabaseCallback;

/**
 * The CyreLio analytics database: the events table (events waiting for upload, with their sync
 * ids) and the configs table (the SDK's stored values by name). One per process, in m.
 */
public final class DTAnalyticsDB extends Database {

    /** The shared instance, made once under l. */
    public static volatile DTAnalyticsDB m;
    public static final Object l = new Object();

    private static final DatabaseCallback SCHEMA = new DatabaseCallback(1) {
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, event_syn TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS configs (name TEXT PRIMARY KEY NOT NULL, value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
    };

    /** The configs update by name, shared by the store's writes. */
    public final WorkTagQuery configUpdate = new WorkTagQuery(this, this, 0);
    private volatile EventStore events;

    public DTAnalyticsDB(Context context, String name) {
        super(context, name, SCHEMA);
    }

    /** The events table's DAO. */
    public EventStore u() {
        if (events == null) {
            synchronized (this) {
                if (events == null) {
                    events = new EventStore(this);
                }
            }
        }
        return events;
    }
}
