package loading;

import android.app.Activity;

import app.ads.AdEventForwarder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The mediation test suite's test load of a native ad: the suite lists the loaded ad's assets.
 */
public final class NativeSourceLoader extends rc.a {

    /** The loaded native ad, null until it loads. */
    public NativeAd nativeAd;

    @Override
    public String a() {
        if (nativeAd == null || nativeAd.getResponseInfo() == null) {
            return null;
        }
        return nativeAd.getResponseInfo().getMediationAdapterClassName();
    }

    /** The ad listener hears failures; a loaded ad reaches it as onAdLoaded once kept. */
    @Override
    public void load(Activity activity) {
        AdEventForwarder listener = new AdEventForwarder(this, 2);
        new AdLoader.Builder(activity, a.d())
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    listener.onAdLoaded();
                })
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
