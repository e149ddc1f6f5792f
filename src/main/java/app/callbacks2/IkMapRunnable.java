/*
 * Runnable that passes a fixed Ik owner and the same raw Map reference to Ik.b when mode is 0 and
 * to Ik.a otherwise, on every run.
 */
package app.callbacks2;

import com.inmobi.media.Ik;

import java.util.Map;

public final class IkMapRunnable implements Runnable {
    public final int mode;

    public final Ik owner;
    public final Map map;

    public IkMapRunnable(Ik owner, Map map, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.map = map;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> Ik.b(owner, map);
            default -> Ik.a(owner, map);
        }
    }
}
