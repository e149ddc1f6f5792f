/*
 * Producer returning Gc.b(source) when mode is 0 and Gc.a(source) otherwise, with the call made
 * again on every invoke.
 */
package app.callbacks2;

import com.inmobi.media.Gc;

public final class GcValueSupplier implements functions.Producer {
    public final int mode;
    public final Gc source;
    public GcValueSupplier(Gc source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> Gc.b(source);
            default ->  Gc.a(source);
        };
    }
}
