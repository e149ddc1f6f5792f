// Stand-in for Google's Mediation Test Suite, the debug screens that load test ads from each
// mediation network. Its screens are not in this app, so a launch is only counted, so that a run
// or a test can see it was asked for.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

public final class MediationTestSuite {

    /** How many times the suite has been launched. */
    public static int launchCount;

    private MediationTestSuite() {
    }

    public static void launch(Context context) {
        launchCount++;
    }
}
