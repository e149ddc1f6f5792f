/*
 * Producer returning gi_2.c(source) when mode is 0 and gi_2.b(source) otherwise; its constructor
 * takes the mode before the source.
 */
package app.callbacks2;

import com.inmobi.media.gi_2;

public final class GiValueSupplier implements functions.Producer {
    public final int mode;
    public final gi_2 source;
    public GiValueSupplier(int mode, gi_2 source) {
        this.mode = mode;
        this.source = source;
    }
    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> gi_2.c(source);
            default -> gi_2.b(source);
        };
    }
}
