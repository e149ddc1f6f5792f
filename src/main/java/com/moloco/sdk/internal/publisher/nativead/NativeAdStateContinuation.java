package com.moloco.sdk.internal.publisher.nativead;

/**
 * Continuation for updateState, with no saved locals beyond the resumed result.
 */
public final class NativeAdStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int stateBits;
    public final NativeAdController owner;

    public NativeAdStateContinuation(NativeAdController controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.stateBits |= Integer.MIN_VALUE;
        Object updateState = owner.updateState(null, null, null, this);
        // The suspend marker and a finished result (the value itself) both go back as they are.
        return updateState;
    }
}
