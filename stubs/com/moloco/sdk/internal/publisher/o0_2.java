// Stand-in for a suspending lambda of the Moloco SDK's publisher package under its R8 name "o0_2"
// (an ad SDK that cannot be had here): it combines two flags into one.
package com.moloco.sdk.internal.publisher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * True when both flags are true; it never suspends, so it gives its result at once and the
 * continuation it is called with is not used.
 */
public final class o0_2 implements Function3<Object, Object, Object, Object> {

    /**
     * @param arity the number of arguments the lambda is called with, the continuation included
     *     (always 3)
     * @param completion the continuation the lambda was made for; not needed, as it never
     *     suspends
     */
    public o0_2(int arity, Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object first, Object second, Object continuation) {
        return (Boolean) first && (Boolean) second;
    }
}
