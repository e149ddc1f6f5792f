package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import media.matroska.MatroskaElementSink;

/**
 * Opens a database for a DatabaseCallback: the callback's version is the schema version, and it
 * builds, upgrades and hears of the opened or corrupt database. The database reference holder
 * (a MatroskaElementSink, whose target no method of its own reads at kind 8) keeps the database
 * while it is open. With allowDataLoss, a database that fails to open is deleted and opened once
 * more, new.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final MatroskaElementSink dbRef;
    private final DatabaseCallback callback;
    private final boolean allowDataLoss;

    /**
     * @param name the file name or absolute path, or null for an in-memory database
     */
    public DatabaseOpenHelper(Context context, String name, MatroskaElementSink dbRef, DatabaseCallback callback,
            boolean allowDataLoss) {
        super(context, name, null, callback.version, db -> callback.onCorruption(db));
        this.context = context;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        dbRef.target = db;
        callback.onOpen(db);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            deleteForRetry(e);
            return super.getWritableDatabase();
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        try {
            return super.getReadableDatabase();
        } catch (SQLiteException e) {
            deleteForRetry(e);
            return super.getReadableDatabase();
        }
    }

    /**
     * Deletes the database's files so it can be opened again, new; rethrows the failure when data
     * may not be lost or the database is in memory.
     */
    private void deleteForRetry(SQLiteException failure) {
        String name = getDatabaseName();
        if (!allowDataLoss || name == null) {
            throw failure;
        }
        SQLiteDatabase.deleteDatabase(context.getDatabasePath(name));
    }

    @Override
    public synchronized void close() {
        super.close();
        dbRef.target = null;
    }
}
