package callbacks;

import adsdk.AdLoadError;

import loading.AdLoadTask;

/**
 * Told that an ad load failed, and why.
 */
public interface LoadCallback {

    void onFailed(AdLoadTask task, AdLoadError error);
}
