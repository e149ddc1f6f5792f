package n6;

/**
 * Reader of AAC audio in LATM/LOAS.
 */
public final class t_2 extends AudioStreamReader {

    public t_2(String language, int roleFlags) {
        super(language, roleFlags);
    }
}
