package concurrency;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher an ad's coroutines run on, handed to the ad states that make scopes.
 */
public final class CoroutineDispatchers {

    private final CoroutineDispatcher dispatcher;

    public CoroutineDispatchers(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CoroutineDispatcher dispatcher() {
        return dispatcher;
    }
}
