package k1;

/** Compose's Modifier.Companion under its R8 name: the empty modifier that chains start from. */
public final class k_2 implements m_2 {

    /** The empty modifier. */
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
