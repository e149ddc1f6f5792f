package g7;

import android.content.Context;

/**
 * What an SQLite open helper is made from: the database file's name and place and the callback
 * that creates, upgrades and opens the database.
 */
public final class d_2 {

    public final Context a;
    /** The database file's name; null for an in-memory database. */
    public final String b;
    /** The callback that creates, upgrades and opens the database. */
    public final Object c;
    /** Whether the file goes in the no-backup directory instead of the databases directory. */
    public final boolean d;
    /** Whether a database that cannot be opened may be deleted and made anew. */
    public final boolean e;

    public d_2(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.e = allowDataLossOnRecovery;
    }
}
