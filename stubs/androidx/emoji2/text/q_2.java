// Stand-in for the error a network's viewability tracking reports, a class R8 put under this name.
package androidx.emoji2.text;

/** A viewability tracking error: its message is b. */
public final class q_2 {

    public final String b;

    public q_2(String b) {
        this.b = b;
    }
}
