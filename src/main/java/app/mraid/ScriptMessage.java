package app.mraid;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message about a script or a web message listener's name as a Function0, so it is
 * built only when invoked; kind picks the message.
 */
public final class ScriptMessage implements Function0<Object> {

    private final String value;
    private final int kind;

    public ScriptMessage(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Kind 3 reports a removed web message listener, kind 4 a script about to be evaluated; any
     * other kind returns the value itself.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return "removed web message listener: " + value;
            case 4:
                return "evaluating js: " + value;
            default:
                return value;
        }
    }
}
