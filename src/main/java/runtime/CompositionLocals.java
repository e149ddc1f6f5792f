/*
 * Composes content with chosen values for composition locals: the composer's locals map is copied,
 * overwritten with the values, and restored from the copy after content runs, even when it throws.
 */
package runtime;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import z0.Composer;
import z0.ComposerImpl;

/** Compose's CompositionLocalProvider. */
public final class CompositionLocals {

    private CompositionLocals() {
    }

    /** Composes content with the values provided for their locals; around it they are as before. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provide(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        ComposerImpl composition = (ComposerImpl) composer;
        Map<locals.LocalKey, Object> outer = new HashMap<>(composition.locals);
        for (ProvidedValue value : values) {
            composition.locals.put(value.local, value.value);
        }
        try {
            content.invoke(composition, 0);
        } finally {
            // Clearing first also drops any locals the content added, so the map matches the copy
            // exactly.
            composition.locals.clear();
            composition.locals.putAll(outer);
        }
    }
}
