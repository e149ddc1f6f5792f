package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled SQL statement of a Database: values are bound by 1-based index, and it runs as an
 * insert or as an update/delete. It keeps its bound values between runs.
 */
public final class Statement {

    private final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Runs an INSERT; returns the new row's id, or -1 when no row was inserted. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /** Runs an UPDATE or DELETE; returns the number of rows it changed. */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /** Releases the compiled statement. */
    public void close() {
        statement.close();
    }
}
