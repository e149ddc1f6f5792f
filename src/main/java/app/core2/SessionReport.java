package app.core2;

/**
 * A crash report of one session, ready to send: its id and its content.
 */
public final class SessionReport {

    public final String id;
    public final String payload;

    public SessionReport(String id, String payload) {
        this.id = id;
        this.payload = payload;
    }
}
