// Stand-in for Google Mobile Ads' SignalCallbacks: how a mediation adapter hands over the signals
// (bid token) its ad SDK made for a bidding request, or why it has none.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {

    void onSuccess(String signals);

    void onFailure(AdError adError);
}
