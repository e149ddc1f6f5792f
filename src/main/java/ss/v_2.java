package ss;

/** A singleton under its R8 name; {@link #b} is its one instance. Only the instance is used so far. */
public final class v_2 {

    public static final v_2 b = new v_2();

    private v_2() {
    }
}
