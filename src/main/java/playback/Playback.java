package playback;

/**
 * Whether the media player's video playback view takes part in playback.
 */
public final class Playback {

    /** Shared settings of the playback views; reading them makes sure the class is set up. */
    public static int flags;

    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
