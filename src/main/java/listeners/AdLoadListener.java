package listeners;

import adsdk.AdLoadError;

/**
 * Told when an ad load fails.
 */
public interface AdLoadListener {

    void onLoadFailed(AdLoadError error);
}
