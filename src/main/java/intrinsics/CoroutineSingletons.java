package intrinsics;

/** Markers of the coroutine machinery. */
public enum CoroutineSingletons {
    /** Returned by a coroutine body that suspended; the result comes later through resumeWith. */
    COROUTINE_SUSPENDED,
}
