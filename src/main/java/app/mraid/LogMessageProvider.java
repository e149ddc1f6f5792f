package app.mraid;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message about a named value (such as a web message listener's name) as a
 * Function0, so it is built only when invoked; kind picks the message.
 */
public final class LogMessageProvider implements Function0<Object> {

    private final String value;
    private final int kind;

    public LogMessageProvider(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Kind 5 reports a listener skipped for want of WEB_MESSAGE_LISTENER, kind 6 a registered
     * listener, kinds 7 and 8 a download (value: its URL) started and done; any other kind returns
     * the value itself.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return "WEB_MESSAGE_LISTENER not supported, skipping listener: " + value;
            case 6:
                return "registered web message listener: " + value;
            case 7:
                return "Downloading file: " + value;
            case 8:
                return "Downloaded file: " + value;
            default:
                return value;
        }
    }
}
