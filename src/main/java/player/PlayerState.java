package player;

/**
 * A state of a player that its listeners are told of when it changes.
 */
public interface PlayerState {
}
