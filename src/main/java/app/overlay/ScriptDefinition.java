package app.overlay;

/** A script to add to a web view when each of its documents starts, and its message listener. */
public class ScriptDefinition {

    /** Names the script in logs. */
    public final String id;
    /** JavaScript source. */
    public final String source;
    /** When the script runs; null means at document start. */
    public final EventType eventType;
    /** Whether the script may run only for the ad's own origin instead of every origin. */
    public final boolean localOnly;
    /** Name of the JavaScript object the page posts messages to; null for no listener. */
    public final String listenerName;

    public ScriptDefinition(String id, String source, EventType eventType, boolean localOnly, String listenerName) {
        this.id = id;
        this.source = source;
        this.eventType = eventType;
        this.localOnly = localOnly;
        this.listenerName = listenerName;
    }
}
