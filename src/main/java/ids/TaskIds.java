package ids;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The process-wide source of task ids: each getAndIncrement() gives an id no other task has.
 */
public final class TaskIds {

    public static final AtomicLong counter = new AtomicLong();

    private TaskIds() {
    }
}
