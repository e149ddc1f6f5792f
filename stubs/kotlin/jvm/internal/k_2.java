// Stand-in for Jetpack Compose's key helper under the R8 name the app calls: a key from an
// Android key code.
package kotlin.jvm.internal;

public final class k_2 {

    /** The key for a native key code, which sits in the upper 32 bits. */
    public static long a(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
