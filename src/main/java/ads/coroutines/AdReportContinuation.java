package ads.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation for AdController.reportAd. It keeps the resumed value in result and re-enters
 * reportAd with itself.
 */
public final class AdReportContinuation extends ContinuationImpl {

    public Object result;
    public final AdController owner;
    public int label;

    public AdReportContinuation(AdController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.reportAd(null, null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension is passed through; a finished value goes back as the step gave it (not boxed).
        if (outcome == suspended) {
            return suspended;
        }
        return outcome;
    }
}
