package ss;

/** A singleton under its R8 name; {@link #b} is its one instance. Only the instance is used so far. */
public final class s_2 {

    public static final s_2 b = new s_2();

    private s_2() {
    }
}
