package app.adslots;

import app.adcallbacks.MediatedAdListener;

/**
 * The target of a {@link SlotBanner}'s AdEventForwarder (kind 3): the banner, and the network's
 * listener its events go to.
 */
public final class SlotBannerLoad {

    public final SlotBanner banner;
    public final MediatedAdListener callback;

    public SlotBannerLoad(SlotBanner banner, MediatedAdListener callback) {
        this.banner = banner;
        this.callback = callback;
    }
}
