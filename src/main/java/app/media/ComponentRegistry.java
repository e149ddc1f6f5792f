package app.media;

import android.content.Context;

import firebaseapi.ConsentTaskSource;
import firebaseapi.CrashlyticsApi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import remoteconfig.RemoteConfigProvider;

/**
 * The app's component registry (the Firebase app the Firebase SDKs find their components in). It
 * is made once per process, from the application context.
 */
public final class ComponentRegistry {

    private static final List<ComponentRegistry> components = new CopyOnWriteArrayList<>();

    /** The application context the registry was made with. */
    public final Context context;

    /** The components handed out so far, by the type they were asked for under. */
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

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

    /** The app's registry; init must have made it. */
    public static ComponentRegistry getInstance() {
        if (components.isEmpty()) {
            throw new IllegalStateException("The component registry is not initialised in this process");
        }
        return components.get(0);
    }

    /**
     * The component of the type, made on the first request and the same one after: Remote
     * Config's provider, or the Crashlytics collection switch for CrashlyticsApi. Null for any
     * other type.
     */
    public synchronized Object get(Class<?> type) {
        Object component = instances.get(type);
        if (component == null) {
            if (type == RemoteConfigProvider.class) {
                component = new RemoteConfigProvider(context);
            } else if (type == CrashlyticsApi.class) {
                component = new ConsentTaskSource();
            } else {
                return null;
            }
            instances.put(type, component);
        }
        return component;
    }
}
