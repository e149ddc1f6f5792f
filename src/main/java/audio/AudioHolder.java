package audio;

import android.media.AudioManager;

/**
 * Keeps the app's AudioManager once it has been looked up.
 */
public final class AudioHolder {

    /** Null until looked up. */
    public static volatile AudioManager audioManager;

    private AudioHolder() {
    }
}
