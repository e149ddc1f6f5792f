/*
 * Unboxes the argument and hands it with the fixed owner to Ge.a for mode 0 and to Ge.b otherwise.
 */
package app.callbacks2;

import com.inmobi.media.Ge;

public final class BooleanDispatcher implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int mode;
    public final Ge owner;

    public BooleanDispatcher(Ge owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException during unboxing, and a non-Boolean throws
        // ClassCastException.
        boolean app = (Boolean) obj;
        return switch (mode) {
            case 0 -> Ge.a(owner, app);
            default -> Ge.b(owner, app);
        };
    }
}
