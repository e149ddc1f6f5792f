package gestures;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Compose's PressGestureScope: one press, which ends released (the pointer went up) or cancelled. */
public final class PressScope {
    private final CompletableDeferred<Boolean> end = CompletableDeferredKt.CompletableDeferred(null);

    /** The pointer went up: the press is released. */
    public void release() {
        end.complete(true);
    }

    /** The gesture was cancelled or taken by another. */
    public void cancel() {
        end.complete(false);
    }

    /** Suspends until the press ends: true when released, false when cancelled. */
    public Object tryAwaitRelease(Continuation<? super Boolean> continuation) {
        return end.await(continuation);
    }
}
