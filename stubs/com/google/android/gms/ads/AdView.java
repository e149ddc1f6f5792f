// Stand-in for Google Mobile Ads' AdView: the AdMob banner view (see BaseAdView for how it loads).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
