/*
 * Routes its argument, with a fixed l1_2 owner, to one of three static handlers chosen by mode.
 */
package app.callbacks2;

import com.inmobi.media.W;
import com.inmobi.media.c6_2;

public final class L1Dispatcher implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int mode;
    public final com.inmobi.media.l1_2 owner;

    public L1Dispatcher(com.inmobi.media.l1_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {

        // Modes 0 and 1 cast the argument to W and any other mode casts it to c6_2; a mismatched
        // non-null argument throws ClassCastException.
        return switch (mode) {
            case 0 -> com.inmobi.media.h1_2.a(owner, (W) obj);
            case 1 -> com.inmobi.media.j1_2.a(owner, (W) obj);
            default -> com.inmobi.media.l1_2.a(owner, (c6_2) obj);
        };
    }
}
