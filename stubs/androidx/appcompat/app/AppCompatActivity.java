// Stand-in for AndroidX AppCompat's activity (an AAR, not on a Maven class path): a plain
// android.app.Activity, through AndroidX Activity's ComponentActivity as in AndroidX.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
