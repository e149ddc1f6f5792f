package events;

/**
 * A player whose events are reported to its listeners.
 */
public interface Event {
}
