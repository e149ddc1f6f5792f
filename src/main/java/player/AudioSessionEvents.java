package player;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/**
 * Tells its listeners each new audio session id of a player.
 */
public final class AudioSessionEvents {

    public final CopyOnWriteArrayList<IntConsumer> listeners = new CopyOnWriteArrayList<>();

    public void emit(int audioSessionId) {
        for (IntConsumer listener : listeners) {
            listener.accept(audioSessionId);
        }
    }
}
