package playback;

/**
 * One item of a player's playlist.
 */
public interface PlaybackItem {
}
