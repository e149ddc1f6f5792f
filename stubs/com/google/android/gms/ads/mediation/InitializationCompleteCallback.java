// Stand-in for Google Mobile Ads' InitializationCompleteCallback: how a mediation adapter reports
// that its ad SDK has started or failed to.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {

    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
