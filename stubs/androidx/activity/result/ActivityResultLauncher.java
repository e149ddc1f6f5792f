// Stand-in for AndroidX Activity's result launcher (an AAR, not on a Maven class path).
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);
}
