package p1;

/** Compose's Color.Companion under its R8 name: named colours, as ARGB values. */
public final class q_2 {

    /** Black. */
    public static final long b = 0xFF000000L;

    /** White. */
    public static final long d = 0xFFFFFFFFL;

    private q_2() {
    }
}
