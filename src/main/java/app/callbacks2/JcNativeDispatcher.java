/*
 * Function1 that casts its argument and forwards it, with a fixed Jc owner, to one of eight static
 * Jc methods picked by mode.
 */
package app.callbacks2;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc;

public final class JcNativeDispatcher implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int mode;
    public final Jc owner;

    public JcNativeDispatcher(Jc jc, int mode) {
        this.mode = mode;
        this.owner = jc;
    }

    @Override
    public final Object invoke(Object obj) {
        InMobiNative app = (InMobiNative) obj;
        // The mapping is not alphabetical: 0 to h, 1 to d, 2 to a, 3 to c, 4 to e, 5 to f, 6 to b,
        // any other value to g.
        return switch (mode) {
            case 0 -> Jc.h(owner, app);
            case 1 -> Jc.d(owner, app);
            case 2 -> Jc.a(owner, app);
            case 3 -> Jc.c(owner, app);
            case 4 -> Jc.e(owner, app);
            case 5 -> Jc.f(owner, app);
            case 6 -> Jc.b(owner, app);
            default -> Jc.g(owner, app);
        };
    }
}
