package loading;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks waiting to be run; each leaves the list once it has run.
 */
public final class CallbackQueue {

    public final List<PendingCallback> pending = new CopyOnWriteArrayList<>();
}
