package app.callbacks3;

import android.database.sqlite.SQLiteProgram;

/**
 * A read query and the values bound to its ? placeholders (1-based), for Database.query.
 */
public final class Query {

    public final String sql;
    private final Object[] args;

    private Query(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** A query of sql with room for argCount bound values, all unbound (NULL) at first. */
    public static Query acquire(int argCount, String sql) {
        return new Query(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else {
                program.bindString(i + 1, (String) arg);
            }
        }
    }

    /** Drops the bound values once the query has run. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
