/*
 * Runnable that calls xa_2.c, xa_2.a or xa_2.b on a fixed target for mode 0, mode 1 or any other
 * mode, respectively.
 */
package app.callbacks2;

import com.inmobi.media.xa_2;

public final class XaActionRunnable implements Runnable{

    public final int mode;

    public final xa_2 target;

    public XaActionRunnable(xa_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void run() {

        switch (mode) {
            case 0 -> xa_2.c(target);
            case 1 -> xa_2.a(target);
            default -> xa_2.b(target);
        }
    }
}
