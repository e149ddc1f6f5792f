// Stand-in for androidx.sqlite's driver over Android's own SQLite (an AAR, not on a Maven class
// path): the app's Driver, Connection and Statement interfaces on android.database.sqlite.
package androidx.sqlite.driver;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import app.db.driver.Connection;
import app.db.driver.Driver;
import app.db.driver.Statement;

import java.util.ArrayList;
import java.util.Locale;

public final class AndroidSQLiteDriver implements Driver {

    @Override
    public Connection open(String filename) {
        return new AndroidConnection(SQLiteDatabase.openOrCreateDatabase(filename, null));
    }

    /** A connection to one database file. */
    public static final class AndroidConnection implements Connection {
        public final SQLiteDatabase db;

        AndroidConnection(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public Statement prepare(String query) {
            String head = query.trim().toUpperCase(Locale.ROOT);
            boolean rows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
            return rows ? new QueryStatement(db, query) : new ExecStatement(db, query);
        }

        @Override
        public void close() {
            db.close();
        }
    }

    /** Holds the bound arguments, 1-based, until the statement runs. */
    abstract static class BoundStatement implements Statement {
        final ArrayList<Object> args = new ArrayList<>();

        void bind(int index, Object value) {
            while (args.size() < index) {
                args.add(null);
            }
            args.set(index - 1, value);
        }

        void bindAll(SQLiteProgram program) {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value == null) {
                    program.bindNull(i + 1);
                } else if (value instanceof Long) {
                    program.bindLong(i + 1, (Long) value);
                } else if (value instanceof Double) {
                    program.bindDouble(i + 1, (Double) value);
                } else {
                    program.bindString(i + 1, (String) value);
                }
            }
        }

        @Override
        public void bindText(int index, String value) {
            bind(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            bind(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            bind(index, value);
        }

        @Override
        public void bindNull(int index) {
            bind(index, null);
        }
    }

    /** A statement that gives rows: the query runs on the first step or column lookup. */
    static final class QueryStatement extends BoundStatement {
        final SQLiteDatabase db;
        final String sql;
        Cursor cursor;

        QueryStatement(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        Cursor cursor() {
            if (cursor == null) {
                cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                    bindAll(query);
                    return new SQLiteCursor(driver, table, query);
                }, sql, null, null);
            }
            return cursor;
        }

        @Override
        public boolean step() {
            return cursor().moveToNext();
        }

        @Override
        public void reset() {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        @Override
        public String getText(int index) {
            return cursor.getString(index);
        }

        @Override
        public long getLong(int index) {
            return cursor.getLong(index);
        }

        @Override
        public double getDouble(int index) {
            return cursor.getDouble(index);
        }

        @Override
        public boolean isNull(int index) {
            return cursor.isNull(index);
        }

        @Override
        public int getColumnCount() {
            return cursor().getColumnCount();
        }

        @Override
        public String getColumnName(int index) {
            return cursor().getColumnName(index);
        }

        @Override
        public void close() {
            reset();
        }
    }

    /** A statement that gives no rows: it runs on step, which then answers false. */
    static final class ExecStatement extends BoundStatement {
        final SQLiteStatement statement;

        ExecStatement(SQLiteDatabase db, String sql) {
            statement = db.compileStatement(sql);
        }

        @Override
        public boolean step() {
            bindAll(statement);
            statement.execute();
            return false;
        }

        @Override
        public void reset() {
        }

        private static UnsupportedOperationException noRows() {
            return new UnsupportedOperationException("statement gives no rows");
        }

        @Override
        public String getText(int index) {
            throw noRows();
        }

        @Override
        public long getLong(int index) {
            throw noRows();
        }

        @Override
        public double getDouble(int index) {
            throw noRows();
        }

        @Override
        public boolean isNull(int index) {
            throw noRows();
        }

        @Override
        public int getColumnCount() {
            return 0;
        }

        @Override
        public String getColumnName(int index) {
            throw noRows();
        }

        @Override
        public void close() {
            statement.close();
        }
    }
}
