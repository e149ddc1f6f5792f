package n6;

/**
 * Reader of AC-4 audio.
 */
public final class d_2 extends AudioStreamReader {

    public d_2(String language, int roleFlags) {
        super(language, roleFlags);
    }
}
