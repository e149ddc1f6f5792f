// Stand-in for the helpers of Google Mobile Ads' Moloco mediation adapter.
package com.google.ads.mediation.moloco;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoAdapterUtils {

    private MolocoAdapterUtils() {
    }

    /** Tells the Moloco SDK whether the user is to be treated as age restricted. */
    public static void setMolocoIsAgeRestricted(boolean ageRestricted) {
        Moloco.isAgeRestrictedUser = ageRestricted;
    }
}
