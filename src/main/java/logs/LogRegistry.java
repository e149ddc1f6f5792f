package logs;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that hear log lines, in the order they were added; a copy-on-write list, so the
 * list can be walked while listeners are added or removed.
 */
public final class LogRegistry {

    public static final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    private LogRegistry() {
    }
}
