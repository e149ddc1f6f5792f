package app.overlay;

/** When an injected script runs. */
public enum EventType {
    /** As soon as the document starts loading. */
    DOCUMENT_START,
    /** Once the DOM has been parsed (DOMContentLoaded). */
    DOCUMENT_READY
}
