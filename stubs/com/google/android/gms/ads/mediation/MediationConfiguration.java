// Stand-in for Google Mobile Ads' MediationConfiguration: an ad network's settings for one of its
// ad units, as the mediation's server parameters.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationConfiguration {

    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
