// Stand-in for the uncaught-exception handler of the Moloco SDK (an ad SDK that cannot be had
// here). It reports nothing (no network): the crash is kept and passed on.
package com.moloco.sdk.internal.error.crash;

/**
 * The SDK's uncaught-exception handler: it keeps the crash in the state, then hands it to the
 * handler that was the default before it.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    public final CrashHandlerState state;

    public UncaughtHandler(CrashHandlerState state) {
        this.state = state;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        state.crashes.add(throwable);
        Thread.UncaughtExceptionHandler previous = state.defaultHandler;
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        } else {
            // No handler before the SDK's: print it as the JVM does when no handler is set.
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace(System.err);
        }
    }
}
