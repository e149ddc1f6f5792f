package firebaseapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The Crashlytics component the registry hands out for CrashlyticsApi: the app's consent to crash
 * collection, passed on to Firebase Crashlytics.
 */
public final class ConsentTaskSource implements CrashlyticsApi {

    @Override
    public Task<Boolean> enable(boolean enabled) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
        return Tasks.forResult(enabled);
    }
}
