/*
 * Runnable that passes a fixed xa_2 target and two strings to one of six static xa_2 methods
 * chosen by mode.
 */
package app.callbacks2;

import com.inmobi.media.xa_2;

public final class XaTwoStringRunnable implements Runnable{
    public final int mode;

    public final xa_2 target;
    public final String app;
    public final String text;

    public XaTwoStringRunnable(xa_2 target, String message, String app2, int mode) {
        this.mode = mode;
        this.target = target;
        // The parameters cross over: message is stored in app and app2 in text, so every call
        // receives message first.
        this.text = app2;
        this.app = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> xa_2.e(target, app, text);
            case 1 -> xa_2.c(target, app, text);
            case 2 -> xa_2.d(target, app, text);
            case 3 -> xa_2.f(target, app, text);
            case 4 -> xa_2.a(target, app, text);
            default -> xa_2.b(target, app, text);
        }
    }
}
