// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory under its R8 name "d1_2"
// (lifecycle-viewmodel is an AAR, not on a Maven class path).
package androidx.lifecycle;

/** Makes the view model asked for by its class. */
public interface d1_2 {

    a1_2 j(Class<?> modelClass);
}
