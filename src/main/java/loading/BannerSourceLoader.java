package loading;

import android.app.Activity;

import app.ads.AdEventForwarder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The mediation test suite's test load of a banner: the loaded banner view shows in the suite's
 * list.
 */
public final class BannerSourceLoader extends rc.a {

    /** The banner view, null until a load starts. */
    public AdView adView;

    @Override
    public String a() {
        if (adView == null || adView.getResponseInfo() == null) {
            return null;
        }
        return adView.getResponseInfo().getMediationAdapterClassName();
    }

    @Override
    public void load(Activity activity) {
        adView = new AdView(activity);
        adView.setAdUnitId(a.d());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdEventForwarder(this, 2));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
