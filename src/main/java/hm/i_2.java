package hm;

import java.io.IOException;

/**
 * A task that a loader runs on its own thread: loads something and can be asked to stop.
 */
public interface i_2 {

    /** Does the loading; returns when done or cancelled. */
    void load() throws IOException;

    /** Asks a running load to stop as soon as it can. */
    void cancelLoad();
}
