package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import realtime.ListenerRegistry;

import remoteconfigimpl.ConfigFetchClient;
import remoteconfigimpl.ConfigSourceResolver;
import remoteconfigimpl.ConfigStore;
import remoteconfigimpl.ConfigValues;

/**
 * The app's remote config (Firebase Remote Config's instance): values are fetched into the
 * fetched store, activate makes them the active values, and lookups go through the resolver,
 * active values first and then the defaults.
 */
public final class RemoteConfig {

    /** Runs the config's file and fetch work, off the main thread. */
    public final Executor executor;
    public final ConfigFetchClient fetchClient;
    public final ConfigSourceResolver resolver;
    public final ListenerRegistry updateListeners;

    public RemoteConfig(Executor executor, ConfigFetchClient fetchClient, ConfigSourceResolver resolver,
            ListenerRegistry updateListeners) {
        this.executor = executor;
        this.fetchClient = fetchClient;
        this.resolver = resolver;
        this.updateListeners = updateListeners;
    }

    /**
     * Makes the fetched values the active ones. The task answers false when there is nothing
     * fetched, or when the active values are already the ones of that fetch.
     */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> {
            ConfigValues fetched = fetchClient.fetchedStore.load();
            if (fetched == null) {
                return false;
            }
            ConfigStore activeStore = resolver.activeStore;
            ConfigValues active = activeStore.load();
            if (active != null && active.fetchTime == fetched.fetchTime) {
                return false;
            }
            activeStore.put(fetched);
            return true;
        });
    }
}
