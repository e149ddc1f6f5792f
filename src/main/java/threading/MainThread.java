package threading;

import android.os.Handler;
import android.os.Looper;

/** The main (UI) thread. */
public final class MainThread {

    /** Runs what is posted to it on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
