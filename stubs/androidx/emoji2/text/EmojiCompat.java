// Stand-in for AndroidX Emoji2's EmojiCompat under its R8 member names (an AAR, not on a Maven
// class path): the shared instance and its metadata load, with no emoji font to load here.
package androidx.emoji2.text;

public class EmojiCompat {

    public static final int LOAD_STATE_DEFAULT = 3;
    public static final int LOAD_STATE_SUCCEEDED = 1;

    /** The configured instance; null until the app configures one. */
    public static volatile EmojiCompat k;

    public volatile int loadState = LOAD_STATE_DEFAULT;

    /** The configured instance (get); throws when none is configured. */
    public static EmojiCompat a() {
        EmojiCompat instance = k;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /** Loads the emoji metadata (load), once; the stand-in has none to read. */
    public void c() {
        loadState = LOAD_STATE_SUCCEEDED;
    }
}
