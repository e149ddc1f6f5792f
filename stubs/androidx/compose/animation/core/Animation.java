// Stand-in for Jetpack Compose's animation (an AndroidX AAR): an animation from a start value to
// a target, under the R8 member names the app calls.
package androidx.compose.animation.core;

/** Gives its value at each play time, in nanoseconds from its start. */
public abstract class Animation {

    /** The value it ends at. */
    public Object d;

    /** The value at playTimeNanos. */
    public abstract Object b(long playTimeNanos);

    /** Whether it has ended by playTimeNanos. */
    public abstract boolean a(long playTimeNanos);
}
