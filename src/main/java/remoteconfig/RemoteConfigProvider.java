package remoteconfig;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import realtime.ListenerRegistry;

import remoteconfigimpl.ConfigFetchClient;
import remoteconfigimpl.ConfigSourceResolver;
import remoteconfigimpl.ConfigStore;
import remoteconfigimpl.FetchMetadata;

/**
 * Makes the app's remote config (Firebase Remote Config's component) on first use. Its values
 * are kept in the app's files as frc_firebase_fetch.json, frc_firebase_activate.json and
 * frc_firebase_defaults.json, its settings in the preferences "frc_firebase_settings".
 */
public final class RemoteConfigProvider {

    private final Context context;
    private RemoteConfig config;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getConfig() {
        if (config == null) {
            // One background thread, so the config's file work runs in order.
            ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "RemoteConfig");
                thread.setDaemon(true);
                return thread;
            });
            File dir = context.getFilesDir();
            ConfigStore fetched = new ConfigStore(executor, new File(dir, "frc_firebase_fetch.json"));
            ConfigStore active = new ConfigStore(executor, new File(dir, "frc_firebase_activate.json"));
            ConfigStore defaults = new ConfigStore(executor, new File(dir, "frc_firebase_defaults.json"));
            FetchMetadata metadata = new FetchMetadata(
                    context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
            config = new RemoteConfig(executor, new ConfigFetchClient(executor, metadata, fetched),
                    new ConfigSourceResolver(active, defaults), new ListenerRegistry());
        }
        return config;
    }
}
