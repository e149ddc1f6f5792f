package ss;

/** A singleton under its R8 name; {@link #b} is its one instance. Only the instance is used so far. */
public final class e_2 {

    public static final e_2 b = new e_2();

    private e_2() {
    }
}
