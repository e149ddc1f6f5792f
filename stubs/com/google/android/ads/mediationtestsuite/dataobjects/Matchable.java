// Stand-in for the Mediation Test Suite's Matchable (under its R8 name): what a search can find.
package com.google.android.ads.mediationtestsuite.dataobjects;

public interface Matchable {

    /** Whether the search text matches this. */
    boolean c(CharSequence query);
}
