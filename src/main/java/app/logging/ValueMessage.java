package app.logging;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log line about a value an MRAID command carries (a URL or event data) as a Function0,
 * so it is built only when invoked; kind picks the line.
 */
public final class ValueMessage implements Function0<Object> {

    private final String value;
    private final int kind;

    public ValueMessage(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Kind 1 is a JS command, 2 to 7 the callbacks open, expand, openPrivacySheet, playVideo,
     * calendar event and storePicture; any other kind returns the value itself.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return "handleJsCommand - " + value;
            case 2:
                return "Callback - onOpen: " + value;
            case 3:
                return "Callback - onExpand: " + value;
            case 4:
                return "Callback - onOpenPrivacySheet: " + value;
            case 5:
                return "Callback - onPlayVideo: " + value;
            case 6:
                return "Callback - onCalendarEvent: " + value;
            case 7:
                return "Callback - onStorePicture: " + value;
            default:
                return value;
        }
    }
}
