package n6;

/**
 * Reader of MPEG audio (layers I to III).
 */
public final class u_2 extends AudioStreamReader {

    public u_2(String language, int roleFlags) {
        super(language, roleFlags);
    }
}
