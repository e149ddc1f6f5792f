// Stand-in for an AndroidX class under its R8 name "i_2" in androidx.activity.result (AndroidX
// Activity is an AAR, not on a Maven class path).
package androidx.activity.result;

/**
 * An object that the app keeps as a key in its shared, ordered listener sets
 * (VelmeTroHelper.removeListener); only its identity and hash code are used.
 */
public class i_2 {
}
