package executor;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's one executor of architecture-component tasks; it runs what is posted to the main
 * thread through a handler on the main looper.
 */
public final class ArchTaskExecutor {

    private static volatile ArchTaskExecutor instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ArchTaskExecutor() {
    }

    /** The one executor, made on first use. */
    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }
            }
        }
        return instance;
    }

    /** Runs the runnable later on the main thread, even when called there. */
    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
