package app.callbacks3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Work that runs inside a coroutine scope and gives a result.
 */
public interface SuspendOwner {

    /** Does the work in the scope and gives its result. */
    Object run(CoroutineScope scope);

    /** Runs owner's work in scope (what a suspend block made for the owner does). */
    static Object runWithScope(SuspendOwner owner, CoroutineScope scope) {
        return owner.run(scope);
    }
}
