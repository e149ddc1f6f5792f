// Stand-in for Jetpack Compose's runtime (an AndroidX AAR): its growable array, under the R8
// field names the app reads.
package androidx.compose.runtime.collection;

/** A growable array: its first c slots of a_4 hold the elements. */
public final class MutableVector {

    public Object[] a_4 = new Object[16];
    public int c;
}
