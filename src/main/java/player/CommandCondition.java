package player;

/**
 * Whether a command may act.
 */
public final class CommandCondition {

    public volatile boolean enabled;
}
