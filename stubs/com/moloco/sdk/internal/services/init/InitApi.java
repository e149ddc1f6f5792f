// Stand-in for the init API of the Moloco SDK (an ad SDK that cannot be had here). There is no
// network in this build: the init request cannot reach Moloco's server and fails as offline.
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.RecorderLog;
import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.acm.recorder.RecorderConfig;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The SDK's init request to Moloco's server, counted and timed through its service. */
public final class InitApi {

    public final InitService service;

    public InitApi(InitService service) {
        this.service = service;
    }

    /**
     * Asks Moloco's server to start the SDK for the app key and mediation. Nothing can be sent
     * here, so the answer is an InitErrorResult of {@link InitErrorType#NO_CONNECTION}; the
     * request is counted ("sdk_init_request") and timed ("sdk_init_request_time") through the
     * recorder (a suspend function; InitRecorderContinuation is its state).
     */
    public Object requestInit(String appKey, MediationInfo mediationInfo, EventRecorder recorder,
            Continuation completion) {
        InitRecorderContinuation state;
        if (completion instanceof InitRecorderContinuation
                && (((InitRecorderContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (InitRecorderContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new InitRecorderContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                RecorderConfig timer = new RecorderConfig(recorder, "sdk_init_request_time");
                RecorderLog count = new RecorderLog("sdk_init_request");
                state.initApi = this;
                state.recorder = timer;
                state.recorderLog = count;
                state.firstState = new InitErrorResult(InitErrorType.NO_CONNECTION);
                state.label = 1;
                if (service.recordInit(count, timer, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return (InitResult) state.firstState;
    }
}
