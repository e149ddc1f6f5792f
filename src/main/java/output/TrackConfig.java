package output;

/**
 * The setup of an audio output track, as the player's analytics events report when a track is
 * made or released.
 */
public final class TrackConfig {
}
