package codec;

import player.EventCallback;

/**
 * Told of the events that happened on a player since it was last told.
 */
public interface Listener {

    void onEvents(Object player, EventCallback events);
}
