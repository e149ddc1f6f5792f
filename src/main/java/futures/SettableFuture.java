package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future its owner completes by hand, once: with a value or with a failure. Later calls change
 * nothing and return false.
 */
public final class SettableFuture extends CompletableFuture<Object> implements ResultFuture<Object> {

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
