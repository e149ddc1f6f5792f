package queue;

import android.os.Handler;

import ads.dispatch.ActionRunnable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Entries waiting to be handled. A flush drops them all, then posts what comes next, which so
 * never sees them (ActionRunnable 11).
 */
public final class PendingQueue {

    public final Queue<Object> pending = new ConcurrentLinkedQueue<>();

    /** On handler's thread: drops the pending entries, then posts next there. */
    public void flush(Handler handler, Runnable next) {
        handler.post(new ActionRunnable(this, handler, next, 11));
    }
}
