// Stand-in for BidMachine analytics' DispatcherProvider (an ad SDK that cannot be had here): the
// coroutine dispatcher its modules work on, kotlinx's IO dispatcher.
package io.bidmachine.analytics.internal.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {

    private static final DispatcherProvider INSTANCE = new DispatcherProvider();

    private DispatcherProvider() {
    }

    public static DispatcherProvider getInstance() {
        return INSTANCE;
    }

    public CoroutineDispatcher dispatcher() {
        return Dispatchers.getIO();
    }
}
