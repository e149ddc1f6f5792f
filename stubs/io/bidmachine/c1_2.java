// Stand-in for BidMachine's SDK core under its R8 name (an ad SDK that cannot be had here): what
// its init (CallbackDispatchRunnable kind 17) works on.
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public final class c1_2 {

    /** Set once the init has ended (c()). */
    public static final AtomicBoolean C = new AtomicBoolean();
    /** Set once the Kotlin part of the init has run on the SDK's scope. */
    public static final AtomicBoolean D = new AtomicBoolean();

    /** Keeps the IAB consent values of the default preferences. */
    public final android.support.v4.media.d_2 k = new android.support.v4.media.d_2(w1_2.g9);
    /** Reads the advertising id once. */
    public final h0_2 n = new h0_2();
    /** The app session. */
    public final SessionManager q = new SessionManager();
    /** Holds the init callback (its c) and the tasks that wait for the init to end. */
    public final ch.c_2 A = new ch.c_2();
    /** The app's first launch time (ms since the epoch); 0 until read. */
    public long z;

    /** Marks the SDK initialized. */
    public void c() {
        C.set(true);
    }
}
