package app.callbacks2;

import com.inmobi.media.ih_2;
import com.inmobi.media.mh_2;

import functions.Invokable;

public final class MhActionRunnable implements Runnable {
    public final int mode;

    public final Invokable callback;
    public final mh_2 target;

    public MhActionRunnable(int mode, mh_2 target, Invokable callback) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> ih_2.a(callback, target);
            case 1 -> mh_2.a(callback, target);
            default -> mh_2.b(callback, target);
        }
    }
}
