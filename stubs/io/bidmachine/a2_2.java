// Stand-in for a BidMachine task class under its R8 name (an ad SDK that cannot be had here); the
// kind picks the task. Kind 0 tells the init callback, if there is one, that the init has ended.
package io.bidmachine;

public final class a2_2 implements Runnable {

    public final Object a;
    public final int b;

    public a2_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (b != 0) {
            throw new UnsupportedOperationException("a2_2 kind " + b);
        }
        if (a != null) {
            ((c_2) a).onInitialized();
        }
    }
}
