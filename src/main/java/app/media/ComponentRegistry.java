package app.media;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's component registry (the Firebase app the Firebase SDKs find their components in). It
 * is made once per process, from the application context.
 */
public final class ComponentRegistry {

    private static final List<ComponentRegistry> components = new CopyOnWriteArrayList<>();

    /** The application context the registry was made with. */
    public final Context context;

    private ComponentRegistry(Context context) {
        this.context = context;
    }

    /** The registries made so far: empty until init, then the app's one. */
    public static List<ComponentRegistry> getComponents() {
        return components;
    }

    /** Makes the app's registry from the context's application on the first call; returns it. */
    public static synchronized ComponentRegistry init(Context context) {
        if (components.isEmpty()) {
            Context app = context.getApplicationContext();
            components.add(new ComponentRegistry(app != null ? app : context));
        }
        return components.get(0);
    }
}
