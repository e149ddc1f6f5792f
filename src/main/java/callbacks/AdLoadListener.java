package callbacks;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told the outcome of one of the mediation test suite's test loads.
 */
public interface AdLoadListener {

    /** The load failed, or an ad of another network filled it. */
    void onAdFailedToLoad(LoadAdError error);

    /** The network's own adapter filled the ad. */
    void onAdLoaded(rc.a loader);
}
