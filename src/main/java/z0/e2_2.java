package z0;

/**
 * The Compose recomposers of the process. q holds, as an observable state, the ordered set of
 * those that are running; it starts empty, and its value is only replaced, by compare-and-set,
 * never changed in place.
 */
public final class e2_2 {

    /** The running recomposers, an ordered persistent set in a state flow. */
    public static final gs.z1_2 q = new gs.z1_2(new e1.b(f1.b.a, f1.b.a, d1.c_2.c));

    private e2_2() {
    }
}
