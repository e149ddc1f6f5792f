package ads.dispatch;

import errors.AdError2;

/**
 * Told how the load of an ad ended.
 */
public interface AdLoadListener {

    /** The ad is loaded; info holds its price and the network's response, or is null. */
    void onAdLoaded(Ad ad, AdValueInfo info);

    void onAdLoadFailed(Ad ad, AdError2 error);
}
