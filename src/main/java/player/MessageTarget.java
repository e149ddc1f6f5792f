package player;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

/**
 * Handles the messages sent to it through a player.
 */
public interface MessageTarget {

    void handleMessage(int type, Object payload) throws ExoPlaybackException;
}
