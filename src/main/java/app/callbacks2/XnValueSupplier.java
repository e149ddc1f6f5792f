/*
 * Producer returning Xn.a(source) when mode is 0 and Xn.b(source) for any other mode, with the
 * call made again on every invoke.
 */
package app.callbacks2;

import com.inmobi.media.Xn;

public final class XnValueSupplier implements functions.Producer {
    public final int mode;
    public final Xn source;
    public XnValueSupplier(Xn source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> Xn.a(source);
            default -> Xn.b(source);
        };
    }
}
