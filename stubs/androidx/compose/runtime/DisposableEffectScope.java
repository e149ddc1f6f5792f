// Stand-in for Jetpack Compose's runtime (an AndroidX AAR): what a DisposableEffect block runs in.
package androidx.compose.runtime;

/** The receiver of a DisposableEffect block. */
public class DisposableEffectScope {
}
