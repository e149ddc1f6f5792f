package worker;

import net.rentarex.ConnectionTask;

/**
 * A task for a worker thread: kind 0 runs its payload as an {@link action.Action}, any other kind
 * fetches its payload, an {@link http.HttpRequest}.
 */
public final class QueuedTask extends ConnectionTask {

    public final int kind;
    public final Object payload;

    public QueuedTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
