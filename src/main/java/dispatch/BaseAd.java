package dispatch;

import ads.dispatch.Ad;
import ads.dispatch.AdRequestParams;
import ads.dispatch.AdValueInfo;
import ads.dispatch.RevenueListener;

import app.core2.TaggedHandler;
import app.transition.AdContext;

import context.AppContext;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The common part of the ads the mediation adapters make: what the ad was made for, the value of
 * its last load, and the revenue it reports. Calls from an ad network's SDK are posted to the main
 * thread with {@link #post} and handled there.
 */
public abstract class BaseAd implements Ad {

    public final AdContext adContext;
    public final AdRequestParams requestParams;
    public final AdsFormat adsFormat;
    /** The waterfall ad unit: its id, request agent and custom targeting. */
    public final Waterfall.Configuration.AdUnit adUnit;
    public final TaggedHandler taggedHandler;

    /** Price and response info of the last load; null before a load and after one without them. */
    public AdValueInfo adValueInfo;

    /** Told of each paid event of this ad; null while nobody listens. */
    public RevenueListener revenueListener;

    /** Values the mediation attaches to the ad, e.g. the waterfall it was loaded in. */
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();

    protected BaseAd(AdContext adContext, AdRequestParams requestParams, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, TaggedHandler taggedHandler) {
        this.adContext = adContext;
        this.requestParams = requestParams;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.taggedHandler = taggedHandler;
    }

    public void setAdValueInfo(AdValueInfo adValueInfo) {
        this.adValueInfo = adValueInfo;
    }

    /** Runs the task later on the main thread, after the current SDK callback has returned. */
    public void post(Runnable task) {
        AppContext.mainHandler.post(task);
    }

    /** Hands the revenue of a paid event to the revenue listener, if there is one. */
    public void reportRevenue(Waterfall.Result.EstimatedPrice price) {
        RevenueListener listener = revenueListener;
        if (listener != null) {
            listener.onRevenue(this, price);
        }
    }
}
