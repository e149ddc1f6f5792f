package sqlite;

import android.content.Context;

/**
 * How a database is to be opened (AndroidX's framework SQLite open helper settings): its file name
 * (null for an in-memory database), whether the file goes in the no-backup directory, the
 * callback that keeps the schema, whether data may be lost to get a database that opens, and
 * whether write-ahead logging is on.
 */
public final class DatabaseSpec {

    public final Context context;
    /** The file name, or null for an in-memory database. */
    public final String name;
    public final DatabaseCallback callback;
    /** Whether the file is kept in the no-backup directory rather than the databases directory. */
    public final boolean useNoBackupDirectory;
    /** Whether a database that cannot be opened may be deleted and made again. */
    public final boolean allowDataLoss;
    public boolean writeAheadLoggingEnabled;

    public DatabaseSpec(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory,
            boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
