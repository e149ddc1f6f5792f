package remoteconfigimpl;

import android.os.Handler;
import android.os.Looper;

import app.firebase.ConfigErrorListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import remoteconfig.ConfigChangeListener;

/**
 * The realtime update stream of remote config (Remote Config's realtime client). While listeners
 * are registered it tries to open the stream to the backend; after each failed try it waits the
 * next of RETRY_DELAYS, and once they are used up it stops and hands the error to every listener.
 * No Remote Config backend can be reached here, so every try fails.
 */
public final class ConsentManager {

    /** The waits after each failed try, in minutes, one after another. */
    public static final int[] RETRY_DELAYS = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Set once the stream has given up for good; no try is made after that. */
    public boolean stopped;

    private final Object listenersLock;
    private final Set<ConfigChangeListener> listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int failedTries;
    private boolean retryPending;

    /** The listeners are the registry's own set, guarded by listenersLock (the registry). */
    public ConsentManager(Object listenersLock, Set<ConfigChangeListener> listeners) {
        this.listenersLock = listenersLock;
        this.listeners = listeners;
    }

    /** Opens the stream unless it has stopped or a retry is already waiting. */
    public void connect() {
        synchronized (this) {
            if (stopped || retryPending) {
                return;
            }
        }
        tryToOpen();
    }

    /** The error goes out without this client's lock held, so it never waits on the registry's. */
    private void tryToOpen() {
        synchronized (this) {
            retryPending = false;
            if (stopped) {
                return;
            }
            // There is no backend to open the stream to: the try fails.
            if (failedTries < RETRY_DELAYS.length) {
                long delayMs = TimeUnit.MINUTES.toMillis(RETRY_DELAYS[failedTries++]);
                retryPending = true;
                handler.postDelayed(this::tryToOpen, delayMs);
                return;
            }
        }
        new ConfigErrorListener(this, 1).onError(new FirebaseRemoteConfigException(
                "Unable to connect to the server. Try again in a few minutes."));
    }

    /** Hands the error to every registered listener. */
    public void propagateError(FirebaseRemoteConfigException error) {
        List<ConfigChangeListener> current;
        synchronized (listenersLock) {
            current = new ArrayList<>(listeners);
        }
        for (ConfigChangeListener listener : current) {
            listener.onError(error);
        }
    }
}
