// Stand-in for Jetpack Compose's runtime (an AndroidX AAR): a state that can be set. z0.j1_2 is
// the kind mutableStateOf makes.
package androidx.compose.runtime;

/** A state whose value can be set. */
public interface MutableState<T> extends State<T> {

    void setValue(T value);
}
