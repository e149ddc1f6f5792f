package settings;

import app.db.driver.Connection;
import app.db.driver.Statement;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.norletor.room.DDOAppDatabase;
import com.norletor.util.debug.DDODebug;

import core.ServiceLocator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes rows of the app database's settings table (ddo_setting_data), where the app start reads
 * flags such as "gm_debug" back (DbQueryTask kind 0). Work handed to execute runs on one
 * background thread, in the order it was given.
 */
public final class SettingsStore {

    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ddo_settings");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Runs the task on the store's thread, after the tasks given before it.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Stores the flag under the key, replacing the key's earlier row (mKey is unique). Runs on
     * the calling thread; a failure, such as no app context yet, is logged and nothing is stored.
     */
    public void putBoolean(String key, boolean value) {
        try {
            DDOAppDatabase database = (DDOAppDatabase) ServiceLocator.getSettingsDb().state;
            CoroutineUtils.runBlocking(database, false, true, connection -> {
                try (Statement statement = ((Connection) connection).prepare(
                        "INSERT OR REPLACE INTO `ddo_setting_data` (`mKey`,`type`,`value_bool`) VALUES (?,?,?)")) {
                    statement.bindText(1, key);
                    statement.bindText(2, "bool");
                    statement.bindLong(3, value ? 1L : 0L);
                    statement.step();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return null;
            });
        } catch (Exception e) {
            DDODebug.LogE("ddo_common", e);
        }
    }
}
