/*
 * Defers a static a2_2 call on a fixed target until run, with the mode given at construction
 * picking which call.
 */
package app.callbacks2;

import com.inmobi.media.a2_2;

public final class A2ActionRunnable implements Runnable{

    public final int mode;

    public final a2_2 target;

    public A2ActionRunnable(a2_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void run() {

        // Modes 0 to 3 pick a to d; every other value, negative included, picks f.
        switch (mode) {
            case 0 -> a2_2.a(target);
            case 1 -> a2_2.b(target);
            case 2 -> a2_2.c(target);
            case 3 -> a2_2.d(target);
            default -> a2_2.f(target);
        }
    }
}
