package audio;

import android.media.AudioManager;

/**
 * Keeps the app's AudioManager once it has been looked up. Open to subclasses, which share the
 * holder's static state (net.rentarex.AbstractTask).
 */
public class AudioHolder {

    /** Null until looked up. */
    public static volatile AudioManager audioManager;

    protected AudioHolder() {
    }
}
