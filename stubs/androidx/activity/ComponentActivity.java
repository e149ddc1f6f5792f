// Stand-in for AndroidX Activity's ComponentActivity (an AAR, not on a Maven class path): a plain
// android.app.Activity, whose reportFullyDrawn() tells the system the activity is fully drawn.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
