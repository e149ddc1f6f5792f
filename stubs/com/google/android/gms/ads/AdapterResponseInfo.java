// Stand-in for Google Mobile Ads' AdapterResponseInfo: how one mediation adapter (and the ad
// source behind it) answered an ad request. The stand-in SDK loads its ads without mediation, so
// ResponseInfo never hands one out.
package com.google.android.gms.ads;

public interface AdapterResponseInfo {

    /** The ad source's name, e.g. "AdMob Network". */
    String getAdSourceName();

    String getAdSourceId();

    /** The name of the ad source instance (the source's setup in one mediation group). */
    String getAdSourceInstanceName();

    String getAdSourceInstanceId();
}
