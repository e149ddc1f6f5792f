package am;

/**
 * Keeps the loudness of the player's audio codecs in step with the platform's loudness settings
 * (Android 15's LoudnessCodecController); a codec adapter is given the one for its codec.
 */
public interface h_2 {
}
