/*
 * Producer that passes its captured Context to q_2.a when mode is 0 or to j0_2.v otherwise,
 * returning that result without caching it.
 */
package app.callbacks2;

import android.content.Context;

public final class ContextSupplier implements functions.Producer {
    public final int mode;
    public final Context context;
    public ContextSupplier(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> com.inmobi.media.q_2.a(context);
            default -> com.moloco.sdk.internal.publisher.j0_2.v(context);
        };
    }
}
