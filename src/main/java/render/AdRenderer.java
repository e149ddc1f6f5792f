package render;

import adui.AdCallbacks;
import android.content.Context;
import deps.Dependencies;

/** Renders an ad's data in a context, telling callbacks (may be null) what it does. */
public final class AdRenderer {
    public final Object data;
    public final Context context;
    public final Dependencies dependencies;
    public final AdCallbacks callbacks;

    public AdRenderer(Object data, Context context, Dependencies dependencies, AdCallbacks callbacks) {
        this.data = data;
        this.context = context;
        this.dependencies = dependencies;
        this.callbacks = callbacks;
    }
}
