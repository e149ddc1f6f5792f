package rewarded;

import com.google.android.gms.ads.AdListener;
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
}
