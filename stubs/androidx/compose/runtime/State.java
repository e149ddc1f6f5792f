// Stand-in for Jetpack Compose's runtime (an AndroidX AAR): a state that compositions read.
package androidx.compose.runtime;

/** A value that compositions read. */
public interface State<T> {

    T getValue();
}
