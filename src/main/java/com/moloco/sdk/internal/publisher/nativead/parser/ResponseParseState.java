/*
 * Holds the suspended state of h1_2.V, with slots for a list and a timeout. invokeSuspend stores
 * the resumed value in result2, not result, then sets the sign bit of stateBits. It then calls
 * h1_2.V again with this object.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import io.bidmachine.h1_2;

import java.util.List;

public final class ResponseParseState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List assets;
    public long timeoutMillis;
    public Object result;
    public Object result2;

    public int stateBits;

    public ResponseParseState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        return h1_2.V(null, null, 0L, this);
    }
}
