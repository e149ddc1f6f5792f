package app.adplacements;

import app.adcallbacks.MediatedAdListener;

/**
 * The target of a {@link PlacementBanner}'s AdEventForwarder (kind 4): the banner, and the
 * network's listener its events go to.
 */
public final class PlacementBannerLoad {

    public final PlacementBanner banner;
    public final MediatedAdListener callback;

    public PlacementBannerLoad(PlacementBanner banner, MediatedAdListener callback) {
        this.banner = banner;
        this.callback = callback;
    }
}
