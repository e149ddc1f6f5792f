package app.callbacks3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import media.matroska.MatroskaElementSink;
import sqlite.DatabaseCallback;
import sqlite.DatabaseOpenHelper;
import sqlite.Statement;

/**
 * A SQLite database file whose DAOs compile statements, run queries and group their writes in
 * transactions (as Room's database class does). The file is opened, and its schema made by the
 * callback, on first use. As in Room, DAOs may not use it on the main thread.
 */
public abstract class Database {

    private final SQLiteOpenHelper helper;

    /** name is the file name in the app's databases folder, or null for an in-memory database. */
    protected Database(Context context, String name, DatabaseCallback schema) {
        // The sink only holds the open database for the helper (kind 8: no method reads it).
        helper = new DatabaseOpenHelper(context, name, new MatroskaElementSink(null, 8), schema, false);
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /** Throws IllegalStateException on the main thread, where database work would stall the UI. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    /** Commits the transaction when it was marked successful, otherwise rolls it back. */
    public void endTransaction() {
        db().endTransaction();
    }

    public Statement compileStatement(String sql) {
        return new Statement(db().compileStatement(sql));
    }

    /** Runs the query with its bound values; the caller closes the cursor. */
    public Cursor query(Query query) {
        return db().rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
