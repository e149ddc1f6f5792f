package rt;

import kotlin.coroutines.Continuation;

/**
 * Decodes metadata from the samples of a metadata track, for the media player that BidMachine
 * bundles.
 */
public interface a {

    /**
     * Runs the Moloco metrics store's suspending work (a default method of the store's interface,
     * which R8 put here) in the coroutine of continuation.
     */
    static Object a(com.moloco.sdk.acm.db.g_2 store, Continuation<Object> continuation) {
        return store.a(continuation);
    }
}
