package app.adstate;

/**
 * Told of an ad state's events (AdState.EVENT_*), in the order the observers were added.
 */
public interface AdStateObserver {

    void onEvent(AdState source, int event);
}
