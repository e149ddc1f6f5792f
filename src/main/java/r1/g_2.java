package r1;

/** Defaults of a draw scope. */
public final class g_2 {

    /** The blend mode things are drawn with: source over (3, as Compose numbers blend modes). */
    public static final int b = 3;

    private g_2() {
    }
}
