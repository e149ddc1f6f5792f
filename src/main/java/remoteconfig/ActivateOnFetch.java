package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * The step after a successful fetch: activates the fetched values. Its task answers whether the
 * active values changed.
 */
public final class ActivateOnFetch implements SuccessContinuation<Object, Boolean> {

    public final RemoteConfig config;

    public ActivateOnFetch(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return config.activate();
    }
}
