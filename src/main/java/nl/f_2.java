package nl;

/**
 * A hash step that R8 gathered here from the data classes' hashCode methods.
 */
public final class f_2 {

    private f_2() {
    }

    /**
     * Adds a boolean field to a data class's running hash: (hash + the boolean's hash) times
     * multiplier, where true hashes to 1231 and false to 1237, as Boolean.hashCode does. With
     * hash 31 and multiplier 31, true gives 39122.
     */
    public static int g(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
