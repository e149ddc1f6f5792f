// Stand-in for Jetpack Compose UI's ProvideAndroidCompositionLocals under its R8 name (an AndroidX
// AAR): the view a composition is in, and its context, as composition locals.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import locals.LocalKey;
import runtime.CompositionLocals;
import runtime.ProvidedValue;
import z0.Composer;

public final class f0_2 {

    /** LocalContext: the context of the view composed in. */
    public static final LocalKey LocalContext = new LocalKey(missing("LocalContext"));
    /** LocalView: the view composed in. */
    public static final LocalKey LocalView = new LocalKey(missing("LocalView"));

    private f0_2() {
    }

    /** Composes content with owner as LocalView and its context as LocalContext. */
    @SuppressWarnings("rawtypes")
    public static void a(AndroidComposeView owner, Function2 content, Composer composer, int changed) {
        ProvidedValue[] values = {new ProvidedValue(LocalView, owner), new ProvidedValue(LocalContext, owner.getContext())};
        CompositionLocals.provide(values, content, composer, changed);
    }

    private static Function0<Object> missing(String name) {
        return () -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        };
    }
}
