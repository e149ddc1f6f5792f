package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Map;

import remoteconfigimpl.ConfigFetchClient;
import remoteconfigimpl.ConfigValues;

/**
 * The fetch step, run once the fetched values are loaded. Values fetched less than the minimum
 * interval ago are answered again; otherwise the backend is asked. No Remote Config backend can
 * be reached here, so asking it fails, as a fetch does on a device that is offline.
 */
public final class FetchContinuation implements Continuation<ConfigValues, Task<ConfigValues>> {

    public final ConfigFetchClient fetchClient;
    /** The least time between two fetches, in s. */
    public final long minimumFetchInterval;
    /** The headers of the request to the backend. */
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetchClient fetchClient, long minimumFetchInterval,
            Map<String, String> headers) {
        this.fetchClient = fetchClient;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<ConfigValues> then(Task<ConfigValues> cachedTask) {
        if (cachedTask.isSuccessful()) {
            ConfigValues cached = cachedTask.getResult();
            if (cached != null
                    && System.currentTimeMillis() - cached.fetchTime < minimumFetchInterval * 1000L) {
                return Tasks.forResult(cached);
            }
        }
        return Tasks.forException(new FirebaseRemoteConfigException(
                "The client had an error while calling the backend: no Remote Config server can be reached"
                        + " (fetch type " + headers.get("X-Firebase-RC-Fetch-Type") + ")."));
    }
}
