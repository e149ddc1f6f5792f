// Stand-in for Google Mobile Ads' MediationAdLoadCallback: how a mediation adapter reports a
// loaded ad (answered with the callback for the ad's events) or why the load failed.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError adError);
}
