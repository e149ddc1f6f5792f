/*
 * Runnable that defers a static call taking a captured Function1 and an mh_2 target, picked by
 * mode when run.
 */
package app.callbacks2;

import com.inmobi.media.ih_2;
import com.inmobi.media.mh_2;

import kotlin.jvm.functions.Function1;

public final class MhActionRunnable implements Runnable {
    public final int mode;

    public final Function1<Object, Object> callback;
    public final mh_2 target;

    public MhActionRunnable(int mode, mh_2 target, Function1<Object, Object> callback) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 goes to ih_2.a rather than to mh_2; mode 1 goes to mh_2.a and any other value to
        // mh_2.b.
        switch (mode) {
            case 0 -> ih_2.a(callback, target);
            case 1 -> mh_2.a(callback, target);
            default -> mh_2.b(callback, target);
        }
    }
}
