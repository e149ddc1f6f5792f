// Stand-in for Google Mobile Ads' AdMobAdapter, the adapter of the AdMob network itself. Apps name
// it to give that network extras in a request (AdRequest.Builder.addNetworkExtrasBundle); the
// stand-in has no network to adapt, so the class is only that key.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
