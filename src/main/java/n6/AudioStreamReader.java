package n6;

/**
 * An audio stream reader; its tracks get the stream's language and role flags.
 */
public abstract class AudioStreamReader implements ElementaryStreamReader {

    /** The ISO 639 language code, or null. */
    public final String language;
    public final int roleFlags;

    protected AudioStreamReader(String language, int roleFlags) {
        this.language = language;
        this.roleFlags = roleFlags;
    }
}
