package firebaseapi;

import com.google.android.gms.tasks.Task;

/**
 * The Crashlytics component of the app's component registry (the Firebase app): the key it is
 * found under, ComponentRegistry.get(CrashlyticsApi.class).
 */
public interface CrashlyticsApi {

    /** Switches crash collection on or off; the task completes with the new setting. */
    Task<Boolean> enable(boolean enabled);
}
