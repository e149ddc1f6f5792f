// Stand-in for the init service of the Moloco SDK (an ad SDK that cannot be had here). There is no
// network in this build, so an init always ends in an error result.
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.RecorderLog;
import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.acm.recorder.RecorderConfig;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Starts the SDK: it asks Moloco's server through its InitApi and records the init's metrics. */
public final class InitService {

    public final InitApi api = new InitApi(this);

    /**
     * Starts the SDK with the app key through the mediation, its metrics going to the recorder,
     * and answers the InitResult (a suspend function; InitAdContinuation is its state).
     */
    public Object initialize(String appKey, MediationInfo mediationInfo, EventRecorder recorder,
            Continuation completion) {
        InitAdContinuation state;
        if (completion instanceof InitAdContinuation
                && (((InitAdContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (InitAdContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new InitAdContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.adHandler = this;
                state.recorderEvent = recorder;
                state.mediationInfo = mediationInfo;
                state.adUnitId = appKey;
                state.label = 1;
                result = api.requestInit(appKey, mediationInfo, recorder, state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                result = state.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return (InitResult) result;
    }

    /**
     * Records one occurrence of the count metric and the time of the timer metric through the
     * timer's recorder (a suspend function: Unit; InitRecordContinuation is its state).
     */
    public Object recordInit(RecorderLog count, RecorderConfig timer, Continuation completion) {
        InitRecordContinuation state;
        if (completion instanceof InitRecordContinuation
                && (((InitRecordContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (InitRecordContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new InitRecordContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.recorderLog = count;
                state.recorder = timer;
                state.label = 1;
                if (timer.recorder.record(count.toEvent(), state) == suspended) {
                    return suspended;
                }
                // fall through: the count is recorded
            case 1:
                ResultKt.throwOnFailure(state.result);
                state.label = 2;
                if (state.recorder.recorder.record(state.recorder.stop(), state) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
