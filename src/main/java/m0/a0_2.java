package m0;

import kotlin.jvm.functions.Function0;

/** A function of no argument over a captured target; kind says which: 19 gives the value an e2.q0_2 holds. */
public final class a0_2 implements Function0<Object> {

    public final Object target;
    public final int kind;

    public a0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 19) {
            return ((e2.q0_2) target).value;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
