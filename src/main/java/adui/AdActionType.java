package adui;

/** What an action of an ad's share dialog does with its link. */
public enum AdActionType {
    /** Opens the link in the app that handles it. */
    OPEN_LINK,
    /** Copies the link to the clipboard. */
    COPY_LINK
}
