package player;

/**
 * A message for a target, sent through a player. Whoever waits for it is woken once it has been
 * processed.
 */
public final class PlayerMessage {

    public final MessageTarget target;
    public final int type;
    public final Object payload;

    /** Whether the target got the message; read under the message's lock. */
    public boolean delivered;
    /** Whether the message has been dealt with; read under the message's lock. */
    public boolean processed;

    public PlayerMessage(MessageTarget target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /** Marks the message processed, delivered or not, and wakes whoever waits for it. */
    public synchronized void markAsProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }
}
