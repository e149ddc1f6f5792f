// Stand-in for Google Mobile Ads' BaseAdView: the banner view. There is no ad server, so a load
// with an ad unit id succeeds at once on the main looper; the view draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.UUID;

public abstract class BaseAdView extends ViewGroup {

    /** What one impression earns: 1000 micros is a 1 USD eCPM. */
    private static final long IMPRESSION_VALUE_MICROS = 1000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean collapsible;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** The response the shown ad came from; null until a load succeeds. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Whether the ad last loaded is a collapsible banner: one whose request gave the AdMob network
     * a "collapsible" position ("top" or "bottom") in its extras.
     */
    public boolean isCollapsible() {
        return collapsible;
    }

    /** After this the view reports nothing more, not even for a load already under way. */
    public void destroy() {
        destroyed = true;
    }

    /** The stand-in ad has no refresh timer or playback to stop while the app is paused. */
    public void pause() {
    }

    /** The counterpart of pause(): there is nothing to restart. */
    public void resume() {
    }

    /**
     * Starts a load; the outcome reaches the listeners in a later main-looper message. An empty
     * ad unit id fails with an invalid-request error (code 1). Otherwise the ad loads with its own
     * response id, makes its impression and reports what it earned, in that order.
     */
    public void loadAd(AdRequest adRequest) {
        final String loadAdUnitId = adUnitId;
        Bundle adMobExtras = adRequest.getNetworkExtrasBundle(AdMobAdapter.class);
        final boolean loadCollapsible = adMobExtras != null && adMobExtras.getString("collapsible") != null;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(loadAdUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty",
                            MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            responseInfo = new ResponseInfo(UUID.randomUUID().toString());
            collapsible = loadCollapsible;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            if (adListener != null) {
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(
                        new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", IMPRESSION_VALUE_MICROS));
            }
        });
    }

    /** The stand-in ad has no content to lay out. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
