package material;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import locals.LocalKey;
import runtime.CompositionLocals;
import runtime.ProvidedValue;
import style.TextStyle;
import z0.Composer;
import z0.ComposerImpl;

/** Compose Material's LocalTextStyle and ProvideTextStyle. */
public final class TextStyles {

    /** The text style texts take (LocalTextStyle); by default nothing set. */
    public static final LocalKey LOCAL = new LocalKey((Function0<TextStyle>) () -> TextStyle.DEFAULT);

    private TextStyles() {
    }

    /** Composes content with style merged over the text style around it. */
    @SuppressWarnings("rawtypes")
    public static void provide(TextStyle style, Function2 content, Composer composer, int changed) {
        TextStyle merged = ((TextStyle) ((ComposerImpl) composer).consume(LOCAL)).merge(style);
        CompositionLocals.provide(new ProvidedValue[] {new ProvidedValue(LOCAL, merged)}, content, composer, changed);
    }
}
