/*
 * Carries a suspended InitService.initialize call across its suspension points; fields keep the
 * service, an EventRecorder, the MediationInfo and an ad unit id. On resume, invokeSuspend records
 * the incoming value, sets the sign bit of label and re-enters initialize with null for its three
 * arguments and this object as the continuation.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.publisher.MediationInfo;

/**
 * Suspension state for {@link InitService#initialize}.
 */
public final class InitAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public InitService adHandler;
    public EventRecorder recorderEvent;
    public MediationInfo mediationInfo;
    public String adUnitId;
    public final InitService owner;

    public InitAdContinuation(InitService initService, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = initService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(null, null, null, this);
    }
}
