package pool;

import java.util.ArrayDeque;
import java.util.HashMap;

import poolable.Poolable;

/**
 * Process-wide pool of reusable objects, one stack per class.
 */
public final class ObjectPool {

    private static final HashMap<Class<?>, ArrayDeque<Poolable>> free = new HashMap<>();

    /** For a pool an owner keeps (androidx Pools.SimplePool): the most spare objects it holds. */
    public final int maxPoolSize;
    /** The owner's kind of pool (1: the dependency graph's pool of edge lists). */
    public final int kind;

    public ObjectPool(int maxPoolSize, int kind) {
        this.maxPoolSize = maxPoolSize;
        this.kind = kind;
    }

    /**
     * A released instance of the class, or null when none is free; callers then make a new one.
     */
    public static synchronized Poolable acquire(Class<? extends Poolable> type) {
        ArrayDeque<Poolable> stack = free.get(type);
        return stack == null ? null : stack.pollFirst();
    }

    /**
     * Takes the object back for the next acquire of its class.
     */
    public static synchronized void release(Poolable object) {
        free.computeIfAbsent(object.getClass(), k -> new ArrayDeque<>()).addFirst(object);
    }
}
