package h7;

import android.content.Context;

/**
 * The SQLite open helper over Android's own SQLite: holds where the database file is and how it is
 * opened; the database is opened when first asked for.
 */
public final class h_2 implements g7.f_2 {

    public final Context context;
    /** The database file's name; null for an in-memory database. */
    public final String name;
    /** The callback that creates, upgrades and opens the database. */
    public final Object callback;
    /** Whether the file goes in the no-backup directory instead of the databases directory. */
    public final boolean useNoBackupDirectory;
    /** Whether a database that cannot be opened may be deleted and made anew. */
    public final boolean allowDataLossOnRecovery;

    public h_2(Context context, String name, Object callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
