package player;

/**
 * The tracks a player has, told to its listeners when they change.
 */
public interface TrackSet {
}
