package app.timing;

import android.content.Context;

/**
 * A service that works in the app's context; DelayOrBuilder.BUILDER makes one from a context.
 */
public final class ContextService {

    /** The application context of the context it was made from. */
    public final Context context;

    public ContextService(Context context) {
        this.context = context.getApplicationContext();
    }
}
