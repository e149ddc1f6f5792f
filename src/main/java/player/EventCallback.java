package player;

/**
 * The events that happened on a player since its listeners were last told.
 */
public interface EventCallback {
}
