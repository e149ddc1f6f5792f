package sqlite;

import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * What a DatabaseOpenHelper asks of the database's owner: the schema version, how to build the
 * schema in a new database and how to bring an older one up to date, and what to do once the
 * database is open or found corrupt.
 */
public abstract class DatabaseCallback {

    /** The schema version the database is opened at. */
    public final int version;

    protected DatabaseCallback(int version) {
        this.version = version;
    }

    /** Builds the schema in a new, empty database. */
    public abstract void onCreate(SQLiteDatabase db);

    /** Brings a database at oldVersion up to newVersion. */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** Called each time the database has been opened and its schema is current. */
    public void onOpen(SQLiteDatabase db) {
    }

    /**
     * The database was found corrupt. By default its files are deleted, as Android's default
     * error handler does, so the next open starts with a new database.
     */
    public void onCorruption(SQLiteDatabase db) {
        new DefaultDatabaseErrorHandler().onCorruption(db);
    }
}
