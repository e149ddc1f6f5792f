// Stand-in for the Mediation Test Suite's TestState: how a component or a test stands, with the
// icon and colours its rows show.
package com.google.android.ads.mediationtestsuite.viewmodels;

import com.dream.onet.dragon.puzzle.R;

public enum TestState {
    OK(R.drawable.gmts_quantum_ic_check_circle_white_24, R.color.gmts_green_bg, R.color.gmts_green),
    WARNING(R.drawable.gmts_quantum_ic_warning_white_24, R.color.gmts_yellow_bg, R.color.gmts_yellow),
    ERROR(R.drawable.gmts_quantum_ic_error_white_24, R.color.gmts_red_bg, R.color.gmts_red);

    /** The icon (drawable resource). */
    public final int a;
    /** The icon's background colour (colour resource). */
    public final int b;
    /** The icon's tint (colour resource). */
    public final int c;

    TestState(int icon, int background, int tint) {
        this.a = icon;
        this.b = background;
        this.c = tint;
    }
}
