package remoteconfigimpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * What a remote config fetch works with (Remote Config's fetch handler): the settings, the store
 * of fetched values, the headers a request carries and the executor the fetch runs on. The fetch
 * itself is fetch.FetchContinuation.
 */
public final class ConfigFetchClient {

    /** The least time between two fetches, in s, while the app has set none: 12 hours. */
    public static final long DEFAULT_FETCH_INTERVAL = TimeUnit.HOURS.toSeconds(12);

    public final Executor executor;
    public final FetchMetadata metadata;
    public final ConfigStore fetchedStore;

    /** Headers the app adds to every fetch request; none are added. */
    public final Map<String, String> customHeaders = new HashMap<>();

    public ConfigFetchClient(Executor executor, FetchMetadata metadata, ConfigStore fetchedStore) {
        this.executor = executor;
        this.metadata = metadata;
        this.fetchedStore = fetchedStore;
    }
}
