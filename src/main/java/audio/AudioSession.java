package audio;

import android.media.AudioTrack;

/**
 * An audio output of the media player: the audio track it plays to.
 */
public final class AudioSession {

    /** Null when none, and after release. */
    public AudioTrack track;

    public AudioSession(AudioTrack track) {
        this.track = track;
    }

    /** Drops what is queued and frees the track. */
    public void release() {
        AudioTrack current = track;
        track = null;
        if (current != null) {
            current.flush();
            current.release();
        }
    }
}
