package locks;

/**
 * The monitor that guards a pool of named locks: code synchronizes on it while it looks a lock up
 * or adds one.
 */
public final class LockPoolMonitor {
}
