/*
 * Producer that returns one of eight static we_2 results for its fixed owner, chosen by mode on
 * each invoke.
 */
package app.callbacks2;

import com.inmobi.media.we_2;

public final class WeValueSupplier implements functions.Producer {
    public final int mode;
    public final we_2 owner;
    public WeValueSupplier(we_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        // The order is 0 to g, 1 to c, 2 to e, 3 to h, 4 to b, 5 to a, 6 to f, and d for anything
        // else.
        return switch (mode) {
            case 0 -> we_2.g(owner);
            case 1 -> we_2.c(owner);
            case 2 -> we_2.e(owner);
            case 3 -> we_2.h(owner);
            case 4 -> we_2.b(owner);
            case 5 -> we_2.a(owner);
            case 6 -> we_2.f(owner);
            default -> we_2.d(owner);
        };
    }
}
