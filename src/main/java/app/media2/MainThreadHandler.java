package app.media2;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the given looper; the runnables posted to it run there. kind says who made it:
 * 0 for the TypedHolder kinds that hold a main-thread handler.
 */
public final class MainThreadHandler extends Handler {

    public final int kind;

    public MainThreadHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
