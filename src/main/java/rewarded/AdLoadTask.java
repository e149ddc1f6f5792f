package rewarded;

import android.app.Activity;

import app.ads.AdEventForwarder;
import app.ads.RewardedAdCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The mediation test suite's test load of a rewarded ad.
 */
public class AdLoadTask extends rc.a {

    /** The loaded rewarded ad, null until it loads. */
    public RewardedAd ad;
    /** Told when the rewarded ad loads or fails to. */
    public AdListener listener;

    @Override
    public String a() {
        if (ad == null || ad.getResponseInfo() == null) {
            return null;
        }
        return ad.getResponseInfo().getMediationAdapterClassName();
    }

    @Override
    public void load(Activity activity) {
        listener = new AdEventForwarder(this, 2);
        RewardedAd.load(activity, a.d(), new AdRequest.Builder().build(), new RewardedAdCallback(this, 1));
    }

    /** A test ad grants nothing, so the reward is ignored. */
    @Override
    public void show(Activity activity) {
        ad.show(activity, reward -> { });
    }
}
