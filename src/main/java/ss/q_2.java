package ss;

/** A singleton under its R8 name; {@link #b} is its one instance. Only the instance is used so far. */
public final class q_2 {

    public static final q_2 b = new q_2();

    private q_2() {
    }
}
