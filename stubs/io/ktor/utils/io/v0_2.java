// Stand-in for kotlinx.coroutines' builders under an R8 name in Ktor's utils package: hands on to
// the real kotlinx.coroutines (launch, withContext, SupervisorJob, cancel).
package io.ktor.utils.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.Executor;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class v0_2 {

    private v0_2() {
    }

    /**
     * CoroutineScope.launch with its defaults: bit 1 of mask gives the empty context, bit 2 the
     * default start, in place of the arguments given.
     */
    @SuppressWarnings("unchecked")
    public static Job L0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** The executor as a coroutine dispatcher (Executor.asCoroutineDispatcher). */
    public static CoroutineDispatcher o0(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** A new SupervisorJob with no parent: a failed child does not cancel the others. */
    public static CompletableJob l() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** CoroutineScope.cancel: cancels the scope's job, with cause when one is given. */
    public static void H(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** withContext: runs block in context and suspends the caller until it gives its result. */
    public static Object T1(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
