package player;

/**
 * Listens for a player to its components: its video surface and its renderers.
 */
public final class ComponentListener extends SurfaceListener {

    public ComponentListener(PlayerImpl player) {
        super(player);
    }
}
