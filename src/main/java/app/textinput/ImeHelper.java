package app.textinput;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Reaches the input method manager of a context, looked up on first use.
 */
public final class ImeHelper {

    /** The context's InputMethodManager. */
    public final Lazy<Object> manager;

    public ImeHelper(Context context) {
        manager = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceLambda(context, 0));
    }
}
