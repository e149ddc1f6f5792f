package ads.dispatch;

import android.view.View;

import app.core2.TaggedHandler;
import app.transition.AdContext;
import dispatch.BaseAd;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * A banner ad: once loaded, its view is put on screen by the caller.
 */
public abstract class BaseBannerAd extends BaseAd {

    protected BaseBannerAd(AdContext adContext, AdRequestParams requestParams, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, TaggedHandler taggedHandler) {
        super(adContext, requestParams, adsFormat, adUnit, taggedHandler);
    }

    /** The banner's view; null before a load and after destroy. */
    public abstract View getView();
}
