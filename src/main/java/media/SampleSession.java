package media;

import drm.DrmEventDispatcher;

/**
 * A DRM session a sample buffer holds a reference to.
 */
public interface SampleSession {

    /** Gives up the reference; the dispatcher hears the session's release events. */
    void release(DrmEventDispatcher dispatcher);
}
