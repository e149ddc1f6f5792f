// Stand-in for Room's RoomDatabase (Room's runtime is an AAR, not on a Maven class path): opens
// the database file through the SQLite driver, creates or checks the schema with the generated
// open delegate, and runs the DAOs' work on its one connection.
package database;

import android.content.Context;

import androidx.sqlite.driver.AndroidSQLiteDriver;

import app.db.driver.Connection;
import app.db.driver.Statement;

import dbcore.Callback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class BaseDatabase {

    private AndroidSQLiteDriver.AndroidConnection connection;
    private ChoreographerState invalidationTracker;

    public abstract DbCallbackBase createOpenDelegate();

    public abstract ChoreographerState createInvalidationTracker();

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    /**
     * Opens the named database in the app's database folder. A new file gets the schema; a file of
     * another version has no migration here and is refused, as is a file whose schema hash
     * differs.
     */
    public void init(Context context, String name) {
        invalidationTracker = createInvalidationTracker();
        connection = (AndroidSQLiteDriver.AndroidConnection) new AndroidSQLiteDriver()
                .open(context.getDatabasePath(name).getPath());
        Callback delegate = (Callback) createOpenDelegate();
        int version = (int) queryLong("PRAGMA user_version");
        if (version == 0) {
            connection.db.beginTransaction();
            try {
                delegate.createAllTables(connection);
                connection.db.setVersion(delegate.version);
                connection.db.setTransactionSuccessful();
            } finally {
                connection.db.endTransaction();
            }
            delegate.onCreate(connection);
        } else if (version != delegate.version) {
            throw new IllegalStateException("A migration from " + version + " to " + delegate.version
                    + " was required but not found.");
        } else {
            String hash = queryText("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
            if (!delegate.identityHash.equals(hash) && !delegate.legacyIdentityHash.equals(hash)) {
                throw new IllegalStateException("The database schema changed but its version did not: expected "
                        + delegate.identityHash + ", found " + hash);
            }
        }
        delegate.onOpen(connection);
    }

    /** Called by the open delegate once the connection is ready. */
    public void onConnectionOpened(Connection opened) {
        invalidationTracker.initialized = true;
    }

    public ChoreographerState getInvalidationTracker() {
        return invalidationTracker;
    }

    /**
     * Runs the block on the database's connection, one block at a time, inside a transaction when
     * asked; its result is returned.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T useConnection(boolean readOnly, boolean inTransaction, Function1 block) {
        if (!inTransaction) {
            return (T) block.invoke(connection);
        }
        connection.db.beginTransaction();
        try {
            T result = (T) block.invoke(connection);
            connection.db.setTransactionSuccessful();
            return result;
        } finally {
            connection.db.endTransaction();
        }
    }

    public synchronized void close() {
        connection.close();
    }

    private long queryLong(String sql) {
        try (Statement statement = connection.prepare(sql)) {
            return statement.step() ? statement.getLong(0) : 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String queryText(String sql) {
        try (Statement statement = connection.prepare(sql)) {
            return statement.step() ? statement.getText(0) : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
