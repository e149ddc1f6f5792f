package backends;

import android.content.Context;

/**
 * The registry of the transport backends an app declares, with the context it reads them from and
 * the factory of their creation contexts.
 */
public final class BackendRegistry {

    public final Context context;
    public final CreationContextFactory creationContextFactory;

    public BackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
