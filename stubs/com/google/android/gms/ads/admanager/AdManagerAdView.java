// Stand-in for Google Mobile Ads' AdManagerAdView: the Ad Manager banner view. It loads through
// BaseAdView.loadAd, which takes its AdManagerAdRequest as any AdRequest.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {

    public AdManagerAdView(Context context) {
        super(context);
    }
}
