/*
 * Runnable that defers a static e2_2 call with a fixed target and metadata object.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e2_2;

public final class E2ActionRunnable implements Runnable{

    public final int mode;
    public final e2_2 target;
    public final AdMetaInfo info;

    public E2ActionRunnable(e2_2 target, AdMetaInfo message, int mode) {
        this.mode = mode;
        this.target = target;
        this.info  = message;
    }
    @Override
    public final void run() {

        // The order is reversed: mode 0 calls b and every other mode calls a.
        switch (mode) {
            case 0 -> e2_2.b(target, info);
            default -> e2_2.a(target, info);
        }

    }
}
