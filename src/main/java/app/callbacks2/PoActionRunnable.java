/*
 * Runnable that passes four captured objects to ni_2.a for mode 0, or to ni_2.b for any other
 * mode, when run.
 */
package app.callbacks2;

import com.inmobi.media.Hi;
import com.inmobi.media.gi_2;
import com.inmobi.media.ni_2;
import com.inmobi.media.oi_2;
import com.inmobi.media.po_2;

public final class PoActionRunnable implements Runnable{

    public final int mode;

    public final po_2 po;
    public final Hi hi;
    public final oi_2 oi;

    public final gi_2 gi;

    /**
     * The parameter names differ from the fields: owner goes to po, message to hi, id to oi and
     * handler to gi.
     */
    public PoActionRunnable(po_2 owner, Hi message, oi_2 id, gi_2 handler, int mode) {
        this.mode = mode;
        po = owner;
        hi = message;
        oi = id;
        gi = handler;
    }
    @Override
    public final void run() {

        switch (mode) {
            case 0 -> ni_2.a(po, hi, oi, gi);
            default -> ni_2.b(po, hi, oi, gi);
        }
    }
}
