package ads.dispatch;

import dispatch.BaseAd;

import errors.AdError2;

import io.bidmachine.protobuf.Waterfall;

/**
 * The load listener of one waterfall step: the ad unit's outcome is recorded on the waterfall,
 * which then goes on (m0_2.c).
 */
public final class k0_2 implements AdLoadListener {

    public final m0_2 loader;

    public k0_2(m0_2 loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(Ad ad, AdValueInfo info) {
        BaseAd loaded = (BaseAd) ad;
        loader.a(loaded.adUnit, Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, info == null ? null : info.price, null);
        loader.c(loaded);
    }

    /** The failed ad is destroyed before the next unit is tried. */
    @Override
    public void onAdLoadFailed(Ad ad, AdError2 error) {
        loader.a(((BaseAd) ad).adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, null, error);
        ad.destroy();
        loader.c(null);
    }
}
