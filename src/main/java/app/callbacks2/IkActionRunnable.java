/*
 * Runnable that calls a static Ik method on its fixed owner when run: b for mode 0, a for mode 1,
 * c for any other value.
 */
package app.callbacks2;

import com.inmobi.media.Ik;

public final class IkActionRunnable implements Runnable{
    public final int mode;

    public final Ik owner;

    public IkActionRunnable(Ik owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> Ik.b(owner);
            case 1 -> Ik.a(owner);
            default -> Ik.c(owner);
        }
    }
}
