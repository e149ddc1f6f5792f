/*
 * Hands out one ReentrantLock per name from a process-wide map, guarded by a static monitor. Two
 * instances built with the same name, even at the same moment, get the same lock. On request, a
 * ProcessFileLock created from the same name is kept alongside it.
 */
package concurrent;

import filelock.ProcessFileLock;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import locks.LockPoolMonitor;

public final class NamedLockPool {
    public static final LockPoolMonitor poolLock;
    /**
     * Entries are added per distinct name, and no code here removes them.
     */
    public static final LinkedHashMap<String, ReentrantLock> lockMap;
    public final ReentrantLock lock;
    public final ProcessFileLock traceLog;

    static {
        poolLock = new LockPoolMonitor();
        lockMap = new LinkedHashMap<>();
    }

    // All instances created with the same name share one lock.
    public NamedLockPool(String str, boolean withTraceLog) {
        ReentrantLock reentrantLock;
        Object obj = poolLock;
        // Lookup and insert must happen under one monitor. Without it, two threads could each
        // create a lock for the same new name and lock independently.
        synchronized (obj) {
            LinkedHashMap<String, ReentrantLock> linkedHashMap = lockMap;
            ReentrantLock existing = linkedHashMap.get(str);
            if (existing == null) {
                existing = new ReentrantLock();
                linkedHashMap.put(str, existing);
            }
            reentrantLock = existing;
        }
        this.lock = reentrantLock;
        // traceLog stays null when withTraceLog is false.
        this.traceLog = withTraceLog ? new ProcessFileLock(str) : null;
    }
}
