package ok;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs BidMachine's tasks on the main thread (under its R8 name).
 */
public final class j_2 {

    private j_2() {
    }

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void o(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }
}
