package audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Gives the app's AudioManager, looked up once and kept in {@link AudioHolder}.
 */
public final class AudioManagers {

    private AudioManagers() {
    }

    public static synchronized AudioManager get(Context context) {
        AudioManager audioManager = AudioHolder.audioManager;
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            AudioHolder.audioManager = audioManager;
        }
        return audioManager;
    }
}
