// Stand-in for AndroidX Lifecycle's ViewModel under its R8 name "a1_2" (lifecycle-viewmodel is an
// AAR, not on a Maven class path).
package androidx.lifecycle;

/** Base type of the objects a {@link d1_2} factory makes. */
public abstract class a1_2 {
}
