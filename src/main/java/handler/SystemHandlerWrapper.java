package handler;

import android.os.Handler;

/**
 * The media code's handle on an Android handler: what is posted runs on the handler's thread.
 */
public final class SystemHandlerWrapper {

    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** False when the handler's looper has quit and the runnable will not run. */
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
