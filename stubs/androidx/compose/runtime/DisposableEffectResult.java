// Stand-in for Jetpack Compose's runtime (an AndroidX AAR): what a DisposableEffect block gives.
package androidx.compose.runtime;

/** Undoes what a disposable effect did, when its key changes or its composition ends. */
public interface DisposableEffectResult {

    void dispose();
}
