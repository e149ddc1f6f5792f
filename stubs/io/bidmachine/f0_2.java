// Stand-in for a BidMachine task class under its R8 name (an ad SDK that cannot be had here); the
// kind picks the task. Kind 0 reads the advertising id.
package io.bidmachine;

import android.content.Context;

public final class f0_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public f0_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Kind 0: holder c reads the advertising id with context b; the other kinds are the SDK's own. */
    @Override
    public void run() {
        if (a == 0) {
            ((h0_2) c).b((Context) b);
        } else {
            throw new UnsupportedOperationException("f0_2 kind " + a);
        }
    }
}
