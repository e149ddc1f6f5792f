// Stand-in for AndroidX Activity's ComponentActivity (an AAR, not on a Maven class path): a plain
// android.app.Activity, whose reportFullyDrawn() tells the system the activity is fully drawn. Back
// presses take AndroidX's fallback, the Activity's own back handling (e_2 action 0).
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    @Override
    public void onBackPressed() {
        new e_2(this, 0).run();
    }

    /** The Activity's own onBackPressed, under the name of AndroidX's accessor for it. */
    public static void access$001(ComponentActivity activity) {
        activity.activityBackPressed();
    }

    private void activityBackPressed() {
        super.onBackPressed();
    }
}
