package ads.bidmachine;

import io.bidmachine.c1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block of BidMachine's, run on a coroutine scope; the kind picks the block. Kind 2, the
 * Kotlin part of the SDK's init, is the one made here: it marks that part done (c1_2.D).
 */
public final class i_2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;

    public i_2(int kind, Continuation completion) {
        // The arity is 2: invoke takes the scope and the completion.
        super(2, completion);
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new i_2(kind, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((i_2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 2) {
            throw new UnsupportedOperationException("i_2 kind " + kind);
        }
        c1_2.D.set(true);
        return Unit.INSTANCE;
    }
}
