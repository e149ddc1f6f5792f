package futures;

import java.util.concurrent.Future;

/**
 * The future result of a piece of work (SettableFuture is one).
 */
public interface ResultFuture<V> extends Future<V> {
}
