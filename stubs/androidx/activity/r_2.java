// Stand-in for AndroidX Activity's OnBackPressedDispatcher (an AAR) under its R8 name.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

/** Holds the back-press callbacks of a screen, the latest added last. */
public final class r_2 {

    public final List<t.d_2> callbacks = new ArrayList<>();

    /** Adds callback on behalf of owner; callback.remove() takes it out again. */
    public void a(androidx.lifecycle.u_2 owner, t.d_2 callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
    }
}
