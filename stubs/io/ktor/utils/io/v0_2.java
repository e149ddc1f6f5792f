// Stand-in for kotlinx.coroutines' builders under an R8 name in Ktor's utils package: hands on to
// the real kotlinx.coroutines.
package io.ktor.utils.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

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

    /** coroutineScope: runs block in a new scope; suspends until it and the coroutines it starts finish. */
    @SuppressWarnings("unchecked")
    public static Object X(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
