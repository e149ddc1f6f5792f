package n6;

/**
 * Reader of AC-3 and E-AC-3 audio.
 */
public final class b extends AudioStreamReader {

    public b(String language, int roleFlags) {
        super(language, roleFlags);
    }
}
