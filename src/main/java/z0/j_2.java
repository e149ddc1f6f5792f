package z0;

/** Compose's Composer.Companion under its R8 name. */
public final class j_2 {

    /** What a slot holds before a value is remembered in it (Composer.Empty). */
    public static final Object a = new Object();

    private j_2() {
    }
}
