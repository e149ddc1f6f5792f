package player;

import android.content.Context;

/**
 * A player with what it runs in: the app context, and the events of its audio session.
 */
public final class PlayerCore {

    public final Context context;
    public final PlayerImpl player;
    public final AudioSessionEvents audioSessionEvents = new AudioSessionEvents();

    public PlayerCore(Context context, PlayerImpl player) {
        this.context = context;
        this.player = player;
    }
}
