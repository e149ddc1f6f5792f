package hm;

/**
 * What a failed load could fall back to: how many locations (servers, CDNs) and tracks there are,
 * and how many of each are already excluded.
 */
public final class f_2 {

    private final int numberOfLocations;
    private final int numberOfExcludedLocations;
    private final int numberOfTracks;
    private final int numberOfExcludedTracks;

    public f_2(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }

    /**
     * Whether a fallback of the type (1 another location, 2 another track) is possible: whether more
     * than one of that kind is still not excluded, the failed one among them.
     */
    public boolean a(int type) {
        return type == 1
                ? numberOfLocations - numberOfExcludedLocations > 1
                : numberOfTracks - numberOfExcludedTracks > 1;
    }
}
