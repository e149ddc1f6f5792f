package player;

/**
 * A player command that waits for something that never comes; running it cannot go on.
 */
public final class PendingCommand {
}
