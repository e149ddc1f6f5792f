package lazymode;

/** How a lazy value guards its initialisation; each mode matches Kotlin's LazyThreadSafetyMode of the same name. */
public enum InitMode {
    /** One thread runs the initializer; others wait for its value. */
    SYNCHRONIZED,
    /** Threads may run the initializer at once; the first value stored wins. */
    PUBLICATION,
    /** No guard: for values used from one thread only. */
    NONE
}
