package player;

/**
 * Listens for a player to the surface it renders video on.
 */
public class SurfaceListener {

    public final PlayerImpl player;

    public SurfaceListener(PlayerImpl player) {
        this.player = player;
    }
}
