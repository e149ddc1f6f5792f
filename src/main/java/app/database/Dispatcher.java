package app.database;

import ai.cyrelio.analytics.data.room.DTAnalyticsDB;

import android.content.Context;

/**
 * Builds the CyreLio analytics database. Its instances are plain locks, told apart by kind.
 */
public final class Dispatcher {

    /** The database's file name in the app's databases folder. */
    public static final String DATABASE_NAME = "cyrelio_analytics.db";

    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /** A new handle on the analytics database file; it opens on first use. */
    public static DTAnalyticsDB buildDatabase(Context context) {
        return new DTAnalyticsDB(context, DATABASE_NAME);
    }
}
