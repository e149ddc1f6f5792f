package ads.dispatch;

import android.app.Activity;

import ads.bidmachine.AdCallbackWrapper;

import dispatch.BaseAd;

/**
 * An ad the SDK shows full screen over a network's interstitial or rewarded ad; state says where it
 * is in its life (4: asked to show).
 */
public final class InternalAd {

    public final BaseAd ad;
    public volatile int state;

    public InternalAd(BaseAd ad) {
        this.ad = ad;
    }

    /** Shows the network's ad over activity; an ad of another format throws. */
    public void show(Activity activity, ShowCallback callback) {
        if (ad instanceof BaseInterstitialAd) {
            ((BaseInterstitialAd) ad).show(activity, callback);
        } else if (ad instanceof BaseRewardedAd) {
            ((BaseRewardedAd) ad).show(activity, callback);
        } else {
            throw new IllegalStateException(ad.adsFormat + " ads are not shown full screen");
        }
    }

    /**
     * Shows the ad on the main thread (ActionRunnable 0): its events reach callback, and a throw
     * from the show reaches adCallback as a show failure.
     */
    public void showOnMainThread(Activity activity, ShowCallback callback, AdCallbackWrapper adCallback) {
        ad.post(new ActionRunnable(this, activity, new ShowCallbackAdapter(callback, adCallback), 0));
    }
}
