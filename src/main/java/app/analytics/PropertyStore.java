package app.analytics;

import ai.cyrelio.analytics.data.room.DTAnalyticsDB;

import android.database.Cursor;

import app.callbacks3.Query;

import sqlite.Statement;

/**
 * The analytics store's handle on its database: values by name in the configs table, and the
 * number of stored events as far as the store has counted them (-1 until it knows).
 */
public final class PropertyStore {

    public DTAnalyticsDB analyticsDb;
    public int pendingCount;

    /** The value stored under key, or null when there is none. Not on the main thread. */
    public String read(String key) {
        Query query = Query.acquire(1, "SELECT value FROM configs WHERE name = ?");
        query.bindString(1, key);
        analyticsDb.assertNotMainThread();
        Cursor cursor = analyticsDb.query(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Stores value under key, replacing what was there. Not on the main thread. */
    public void write(String key, String value) {
        Statement update = analyticsDb.configUpdate.acquire();
        analyticsDb.beginTransaction();
        try {
            bindNullable(update, 1, value);
            update.bindString(2, key);
            if (update.executeUpdateDelete() == 0) {
                Statement insert = analyticsDb.compileStatement("INSERT INTO configs (name, value) VALUES (?, ?)");
                insert.bindString(1, key);
                bindNullable(insert, 2, value);
                try {
                    insert.executeInsert();
                } finally {
                    insert.close();
                }
            }
            analyticsDb.setTransactionSuccessful();
        } finally {
            analyticsDb.endTransaction();
            analyticsDb.configUpdate.release(update);
        }
    }

    private static void bindNullable(Statement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
