package ads.dispatch;

import android.app.Activity;

import app.core2.TaggedHandler;
import app.transition.AdContext;
import dispatch.BaseAd;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * A full-screen rewarded ad, shown over an activity; the user earns a reward for watching it.
 */
public abstract class BaseRewardedAd extends BaseAd {

    protected BaseRewardedAd(AdContext adContext, AdRequestParams requestParams, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, TaggedHandler taggedHandler) {
        super(adContext, requestParams, adsFormat, adUnit, taggedHandler);
    }

    /** Shows the loaded ad; what happens on screen, the reward included, reaches the callback. */
    public abstract void show(Activity activity, ShowCallback showCallback);
}
