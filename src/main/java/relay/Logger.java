package relay;

import kotlin.jvm.functions.Function0;

/**
 * Logs messages that are built only when they are written: action gives the message. Each path
 * takes an optional tag; a null tag sends the message untagged. See {@link Relay} for where each
 * path goes.
 */
public interface Logger {

    void notifyPrimary(Object tag, Function0 action);

    void notifyDefault(Object tag, Function0 action);

    void notifyAlternate(Object tag, Function0 action);
}
