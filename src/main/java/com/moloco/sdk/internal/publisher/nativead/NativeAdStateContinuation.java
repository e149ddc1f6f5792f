package com.moloco.sdk.internal.publisher.nativead;

/**
 * Continuation for updateState, with no saved locals beyond the resumed result.
 */
public final class NativeAdStateContinuation extends kr.c_2 {
    public Object result;

    public int stateBits;
    public final NativeAdController owner;

    public NativeAdStateContinuation(NativeAdController controller, ir.d_2 continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object updateState = owner.updateState(null, null, null, this);
        // Only a finished result is wrapped in er.k_2; the suspend marker is returned unchanged.
        return updateState == jr.a.COROUTINE_SUSPENDED ? updateState : new er.k_2(updateState);
    }
}
