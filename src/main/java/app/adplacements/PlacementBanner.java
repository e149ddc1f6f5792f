package app.adplacements;

import android.view.ViewGroup;

import app.adcallbacks.MediatedAdListener;
import app.ads.AdEventForwarder;
import app.adslots.SlotBanner;
import com.google.android.gms.ads.AdView;

/**
 * The other mediating network's AdMob banner: a {@link SlotBanner} whose events reach the
 * network's listener through a {@link PlacementBannerLoad} (AdEventForwarder kind 4).
 */
public final class PlacementBanner extends SlotBanner {

    /** Sets the ad view's listener so its events go on to listener. */
    public PlacementBanner(ViewGroup container, AdView adView, MediatedAdListener listener) {
        super(container, adView);
        adView.setAdListener(new AdEventForwarder(new PlacementBannerLoad(this, listener), 4));
    }
}
