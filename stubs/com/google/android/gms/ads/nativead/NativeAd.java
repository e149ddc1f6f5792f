// Stand-in for Google Mobile Ads' NativeAd: a loaded ad whose assets the app lays out itself in a
// NativeAdView. There is no ad server and so no creative: the ad has a headline and nothing else.
// It makes its impression once it is put in a NativeAdView, and then reports what it earned.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

public final class NativeAd {

    /** Told when an AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of the ad, such as its icon. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    /** What one impression earns: 1000 micros is a 1 USD eCPM. */
    private static final long IMPRESSION_VALUE_MICROS = 1000L;

    private final String headline;
    private final ResponseInfo responseInfo;
    private final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    /** Made by AdLoader; the ad listener (may be null) is the loader's, told of the impression. */
    public NativeAd(String headline, ResponseInfo responseInfo, AdListener adListener) {
        this.headline = headline;
        this.responseInfo = responseInfo;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    /** The body text; null, as the stand-in ad has none. */
    public String getBody() {
        return null;
    }

    /** The text of the call-to-action button; null, as the stand-in ad has none. */
    public String getCallToAction() {
        return null;
    }

    /** The advertiser's name; null, as the stand-in ad has none. */
    public String getAdvertiser() {
        return null;
    }

    /** The price of the advertised app; null, as the stand-in ad has none. */
    public String getPrice() {
        return null;
    }

    /** The advertised app's star rating; null, as the stand-in ad has none. */
    public Double getStarRating() {
        return null;
    }

    /** The store that sells the advertised app; null, as the stand-in ad has none. */
    public String getStore() {
        return null;
    }

    /** The ad's main media; null, as the stand-in ad has none. */
    public MediaContent getMediaContent() {
        return null;
    }

    /** The ad's large images; none, as the stand-in ad has no images. */
    public List<Image> getImages() {
        return Collections.emptyList();
    }

    /** The icon; null, as the stand-in ad has no images. */
    public Image getIcon() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** After this the ad reports nothing more. */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Called when a NativeAdView takes the ad: in a later main-looper message the loader's listener
     * hears the impression and the paid listener what it earned. Only the first view counts.
     */
    void recordImpression() {
        if (impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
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
}
