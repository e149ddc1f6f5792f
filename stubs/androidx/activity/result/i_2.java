// Stand-in for an AndroidX class under its R8 name "i_2" in androidx.activity.result (AndroidX
// Activity is an AAR, not on a Maven class path).
package androidx.activity.result;

/**
 * An object that the app keeps as a key in its shared, ordered listener sets
 * (VelmeTroHelper.removeListener); there only its identity and hash code are used.
 */
public class i_2 {

    /**
     * A font request's callback (fonts.FontReceiver), which the typeface is handed to on the
     * callback's handler (AndroidX Core's CallbackWithHandler, merged here by R8).
     */
    public Object b_3;
}
