package app.mraid;

/** Counts the clicks on an ad (for example by firing its click trackers). */
public interface ClickTracker {

    void onClick();
}
