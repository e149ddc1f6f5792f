package app.storage;

/**
 * One row of the events table: an analytics event waiting for upload, as its JSON text, and the
 * sync id (event_syn) the upload deletes it by.
 */
public final class EventRecord {

    /** The row id; 0 for an event not stored yet, which then gets the next id. */
    public long id;
    public final String data;
    public final String eventSyn;

    public EventRecord(String data, String eventSyn) {
        this.data = data;
        this.eventSyn = eventSyn;
    }
}
