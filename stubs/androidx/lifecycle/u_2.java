// Stand-in for AndroidX Lifecycle's LifecycleOwner under its R8 name.
package androidx.lifecycle;

/** Something with a lifecycle (an activity, a fragment), on whose behalf callbacks are added. */
public interface u_2 {
}
