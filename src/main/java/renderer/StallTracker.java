package renderer;

/**
 * Counts how long a renderer has made no progress; the count is kept by whoever drives it.
 */
public final class StallTracker {

    public final RendererHost owner;
    /** Milliseconds without progress. */
    public long elapsedMs;

    public StallTracker(RendererHost owner) {
        this.owner = owner;
    }
}
