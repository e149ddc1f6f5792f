// Stand-in for the crash handler state of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.error.crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * What the SDK's uncaught-exception handler needs: the handler it replaced and the crashes it saw.
 */
public final class CrashHandlerState {

    /**
     * The default handler before the SDK's; null until the SDK's is installed, or when there was
     * none.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /** The uncaught exceptions the SDK's handler has seen, oldest first. */
    public final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    /**
     * Installs the SDK's handler ({@link UncaughtHandler}) as the default, keeping the one before
     * it; once installed, later calls change nothing (a suspend function: it runs
     * CrashHandlerInstaller in the caller's scope and returns Unit).
     */
    public Object install(Continuation completion) {
        return CoroutineScopeKt.coroutineScope(new CrashHandlerInstaller(this, null), completion);
    }
}
