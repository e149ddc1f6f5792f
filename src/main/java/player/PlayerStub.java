package player;

/**
 * Stands for a player feature the device lacks; a task run on it cannot go on.
 */
public final class PlayerStub {
}
