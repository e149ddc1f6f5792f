package app.threads;

import app.admob.AdMobAdapter2;
import app.admob.AdMobInitListener;

import com.google.android.gms.ads.MobileAds;

/**
 * The thread an ad SDK is started on, so the start does not hold up the main thread. Kind 1
 * starts the Google Mobile Ads SDK for the AdMob adapter in target; the SDK reports the end of
 * its start to AdMobInitListener.
 */
public final class AdManager extends Thread {

    /** The adapter whose SDK this thread starts. */
    public final Object target;
    public final int kind;

    public AdManager(Object target, int kind) {
        super("ddo_ad_init");
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AdMobAdapter2 adapter = (AdMobAdapter2) target;
            MobileAds.initialize(adapter.getActivity(), new AdMobInitListener(this));
        }
    }
}
