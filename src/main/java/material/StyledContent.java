package material;

import kotlin.jvm.functions.Function2;

/**
 * The content of a theme's text style (MaterialTheme's ProvideTextStyle block): composes the
 * theme's content, with the theme's changed bits for it. kind 0 is the one body.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StyledContent implements Function2<Object, Object, Object> {
    public final Function2 content;
    public final int flags;
    public final int kind;

    public StyledContent(Function2 content, int flags, int kind) {
        this.content = content;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, flags & 14);
    }
}
