/*
 * Coroutine body that delivers a captured value to a dispatcher's listener through onSuccess.
 * create builds a new instance holding the same dispatcher and value, and invoke creates one, runs
 * it immediately with Unit and returns Unit.
 */
package ads.coroutines;

import com.moloco.sdk.internal.publisher.j0_2;

import callback.AdCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dispatch.CallbackDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SuccessValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallbackDispatcher owner;
    public final Object value;

    public SuccessValueCoroutine(CallbackDispatcher owner, Object value, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // The input argument is ignored; the new instance shares the owner and value references
        // with this one.
        return new SuccessValueCoroutine(this.owner, this.value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuccessValueCoroutine coroutine = (SuccessValueCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * The dispatcher's listener is cast to AdCallback before onSuccess is called, so a listener of
     * another type fails here with ClassCastException.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        j0_2.K1(result);
        ((AdCallback) this.owner.listener).onSuccess(this.value);
        return Unit.INSTANCE;
    }
}
