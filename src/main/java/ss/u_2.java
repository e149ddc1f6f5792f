package ss;

/** A singleton under its R8 name; {@link #b} is its one instance. Only the instance is used so far. */
public final class u_2 {

    public static final u_2 b = new u_2();

    private u_2() {
    }
}
