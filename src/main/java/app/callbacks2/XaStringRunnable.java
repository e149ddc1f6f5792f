/*
 * Runnable that passes a fixed xa_2 target and text to xa_2.b for mode 0, xa_2.c for mode 1 and
 * xa_2.a for any other mode.
 */
package app.callbacks2;

import com.inmobi.media.xa_2;

public final class XaStringRunnable implements Runnable{
    public final int mode;

    public final xa_2 target;
    public final String text;

    public XaStringRunnable(xa_2 target, String message, int mode) {
        this.mode = mode;
        this.target = target;
        this.text = message;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> xa_2.b(target, text);
            case 1 -> xa_2.c(target, text);
            default -> xa_2.a(target, text);
        }
    }
}
