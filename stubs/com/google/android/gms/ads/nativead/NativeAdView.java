// Stand-in for Google Mobile Ads' NativeAdView: the frame an app lays a native ad out in. The app
// names which of its child views shows which asset, then hands the ad over; taking the ad makes
// its impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    /** The constructor layout inflation uses. */
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    /** Shows the ad in this view, which counts as its impression (see NativeAd). */
    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.recordImpression();
    }
}
