package app.compose.internal;

/** Compose's DefaultDebugIndication: the indication used where none is provided. */
public final class DefaultValue implements Indication {

    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
