package keys;

/**
 * Names of the app's settings parameters by index.
 */
public final class KeyTable {

    public static String getKey(int index) {
        return "key_" + index;
    }
}
