// Stand-in for Google Mobile Ads' RtbSignalData: what a bidding request asks an adapter's signals
// for (here only the context).
package com.google.android.gms.ads.mediation.rtb;

import android.content.Context;

public class RtbSignalData {

    private final Context context;

    public RtbSignalData(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
