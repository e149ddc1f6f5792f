package renderer;

/**
 * Holds a renderer's state.
 */
public final class RendererHost {

    public final RendererState state;

    public RendererHost(RendererState state) {
        this.state = state;
    }
}
