package adload;

/**
 * A request for an ad. The key names it in the ad cache, where the ad it loaded is kept.
 */
public final class AdRequest {

    public final String key;

    public AdRequest(String key) {
        this.key = key;
    }
}
