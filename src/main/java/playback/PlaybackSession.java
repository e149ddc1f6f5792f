package playback;

/**
 * A playback session of the media player.
 */
public final class PlaybackSession {
}
