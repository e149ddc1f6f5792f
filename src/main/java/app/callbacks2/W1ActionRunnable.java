/*
 * Runnable that defers a static W1 call with a fixed target and metadata object: W1.a for mode 0,
 * W1.b for any other mode.
 */
package app.callbacks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

public final class W1ActionRunnable implements Runnable{

    public final int mode;

    public final W1 target;
    public final AdMetaInfo info;

    public W1ActionRunnable(W1 target, AdMetaInfo message, int mode) {
        this.mode = mode;
        this.target = target;
        this.info  = message;
    }
    @Override
    public final void run() {

        switch (mode) {
            case 0 -> W1.a(target, info);
            default -> W1.b(target, info);
        }
    }
}
