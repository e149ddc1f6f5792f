package app.mraid;

/**
 * The orientation properties an ad sets with mraid.setOrientationProperties, kept for its expanded
 * or interstitial view.
 */
public final class ResizeProperties {

    /** Whether the view may follow the device as it turns. */
    public boolean allowOrientationChange;

    /** The orientation to force: 0 portrait, 1 landscape, 2 none. */
    public int forceOrientation;

    @Override
    public String toString() {
        return "ResizeProperties(allowOrientationChange=" + allowOrientationChange
                + ", forceOrientation=" + forceOrientation + ")";
    }
}
