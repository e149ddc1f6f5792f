package player;

/**
 * Puts its owner's player in the ready state, not playing, when its condition allows it.
 */
public final class StateCommand {

    public final CommandCondition condition;
    public final PlayerCore owner;

    public StateCommand(CommandCondition condition, PlayerCore owner) {
        this.condition = condition;
        this.owner = owner;
    }
}
