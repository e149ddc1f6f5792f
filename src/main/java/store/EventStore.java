package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;

/**
 * The events waiting to be sent, with their transport contexts and dropped-event counts, in the
 * database that DatabaseHelper keeps. Each step on the data runs in a transaction of its own.
 */
public final class EventStore {

    /** The encoding of a payload stored without one. */
    public static final Encoding ENCODING = new Encoding("proto");

    public final DatabaseHelper helper;

    public EventStore(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** Runs step on the writable database in one transaction; a step that throws rolls it back. */
    public Object inTransaction(DatabaseFunction step) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Gives what reader makes of the cursor, and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, DatabaseFunction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
