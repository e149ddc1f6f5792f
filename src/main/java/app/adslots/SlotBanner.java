package app.adslots;

import android.view.ViewGroup;

import app.adcallbacks.MediatedAdListener;
import app.ads.AdEventForwarder;
import com.google.android.gms.ads.AdView;

/**
 * A mediating network's AdMob banner: the ad view and the container it is shown in. The view's
 * events reach the network's listener through a {@link SlotBannerLoad} (AdEventForwarder kind 3);
 * a failed load takes the view out of the container.
 */
public class SlotBanner {

    /** Where the ad view is shown; may be null. */
    public final ViewGroup container;
    public final AdView adView;

    /** Sets the ad view's listener so its events go on to listener. */
    public SlotBanner(ViewGroup container, AdView adView, MediatedAdListener listener) {
        this(container, adView);
        adView.setAdListener(new AdEventForwarder(new SlotBannerLoad(this, listener), 3));
    }

    /** For subclasses that set the ad view's listener themselves. */
    protected SlotBanner(ViewGroup container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }
}
