package renderer;

/**
 * The state of a renderer that its stall tracker flags.
 */
public final class RendererState {

    /** Set when the renderer has made no progress for too long. */
    public boolean timedOut;
}
