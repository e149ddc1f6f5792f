// Stand-in for the Mediation Test Suite's ConfigurationItemDetailActivity (an AAR, not on a Maven
// class path), with the R8 names of the members the app uses: the screen of one configuration
// item's networks, where networks can be selected for a batch load (e_2 actions 17 and 18).
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.HashSet;

import filter.RowsAdapter;
import mediation.ui.SelectableEntry;

public class ConfigurationItemDetailActivity extends Activity {

    /** The screen's own toolbar. */
    public Toolbar l;
    /** The toolbar shown instead while networks are selected. */
    public Toolbar m;
    /** The selected networks. */
    public final HashSet<SelectableEntry> n = new HashSet<>();
    /** The rows of the screen's list. */
    public RowsAdapter o;

    /** Shows the first toolbar in place of the second. */
    public static void m(Toolbar shown, Toolbar hidden) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }
}
