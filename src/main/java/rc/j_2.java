package rc;

import android.app.Activity;

import app.ads.AdEventForwarder;
import app.ads.InterstitialLoadListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The mediation test suite's test load of an interstitial ad.
 */
public class j_2 extends a {

    /** The loaded interstitial, null until it loads. */
    public InterstitialAd g;
    /** Told when the interstitial loads or fails to. */
    public AdListener d;

    @Override
    public String a() {
        if (g == null || g.getResponseInfo() == null) {
            return null;
        }
        return g.getResponseInfo().getMediationAdapterClassName();
    }

    @Override
    public void load(Activity activity) {
        d = new AdEventForwarder(this, 2);
        InterstitialAd.load(activity, a.d(), new AdRequest.Builder().build(), new InterstitialLoadListener(this, 1));
    }

    @Override
    public void show(Activity activity) {
        g.show(activity);
    }
}
