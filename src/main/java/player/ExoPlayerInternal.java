package player;

/**
 * The side of a player that runs on its playback thread.
 */
public final class ExoPlayerInternal {
}
