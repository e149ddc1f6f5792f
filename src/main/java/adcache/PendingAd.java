package adcache;

import adload.AdRequest;
import adstore.AdCache;

/**
 * An ad that has just loaded and is still to be put into its cache, under its request's key.
 */
public final class PendingAd {

    public final AdCache cache;
    public final AdRequest request;

    /** The loaded ad, of the type of the SDK that loaded it. */
    public final Object ad;

    public PendingAd(AdCache cache, AdRequest request, Object ad) {
        this.cache = cache;
        this.request = request;
        this.ad = ad;
    }
}
