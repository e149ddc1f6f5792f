package dispatch;

import ads.dispatch.Ad;
import ads.dispatch.AdLoadListener;
import ads.dispatch.AdValueInfo;

import errors.AdError2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The load listener the mediation hands to an ad: it passes the outcome of the load on to the
 * listener it wraps, once. A later outcome for the same load is dropped.
 */
public final class AdLoadDispatcher implements AdLoadListener {

    public final AdLoadListener delegate;

    private final AtomicBoolean delivered = new AtomicBoolean();

    public AdLoadDispatcher(AdLoadListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(Ad ad, AdValueInfo info) {
        if (delivered.compareAndSet(false, true)) {
            delegate.onAdLoaded(ad, info);
        }
    }

    @Override
    public void onAdLoadFailed(Ad ad, AdError2 error) {
        if (delivered.compareAndSet(false, true)) {
            delegate.onAdLoadFailed(ad, error);
        }
    }
}
