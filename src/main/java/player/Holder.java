package player;

/**
 * A part of a player's setup that its listeners are told of when it changes.
 */
public interface Holder {
}
