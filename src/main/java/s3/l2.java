package s3;

import android.media.AudioTrack;

/**
 * Calls of platform methods that only exist from API 29, kept apart so that they are reached only
 * on devices that have them.
 */
public final class l2 {

    private l2() {
    }

    /** Asks for an offloaded audio track (decoded by the audio hardware) or not. API 29+. */
    public static void t(AudioTrack.Builder builder, boolean offload) {
        builder.setOffloadedPlayback(offload);
    }
}
