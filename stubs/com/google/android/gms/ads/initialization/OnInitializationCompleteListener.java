// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when MobileAds has
// started, with the state of each adapter.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
