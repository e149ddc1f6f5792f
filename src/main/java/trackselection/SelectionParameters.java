package trackselection;

/**
 * What a track selection allows.
 */
public final class SelectionParameters {

    /** Whether a track its renderer reports as beyond its capabilities may still be chosen. */
    public final boolean exceedRendererCapabilitiesIfNecessary;

    public SelectionParameters(boolean exceedRendererCapabilitiesIfNecessary) {
        this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
    }
}
