package remoteconfigimpl;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * A set of remote config values kept in a file of the app (Remote Config's cache client): the
 * fetched, the active or the default values. The file is read once and then served from memory.
 */
public final class ConfigStore {

    /** The file the values are kept in. */
    public final File file;

    private final Executor executor;
    private boolean loaded;
    private ConfigValues values;

    public ConfigStore(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /**
     * The values, read from the file on first use; null when there are none. A file that cannot
     * be read or parsed counts as none.
     */
    public synchronized ConfigValues load() {
        if (!loaded) {
            loaded = true;
            if (file.exists()) {
                try {
                    byte[] stored = Files.readAllBytes(file.toPath());
                    values = ConfigValues.fromJson(new String(stored, StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    Log.w("FirebaseRemoteConfig", "Could not read " + file + ": " + e);
                }
            }
        }
        return values;
    }

    /** Loads the values on the store's executor. */
    public Task<ConfigValues> loadAsync() {
        return Tasks.call(executor, this::load);
    }

    /** Keeps the values, in memory and in the file. */
    public synchronized void put(ConfigValues newValues) throws IOException, JSONException {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        Files.write(file.toPath(), newValues.toJson().getBytes(StandardCharsets.UTF_8));
        values = newValues;
        loaded = true;
    }
}
