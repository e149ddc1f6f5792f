// Stand-in for AndroidX AppCompat's activity (an AAR, not on a Maven class path): a plain
// android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
