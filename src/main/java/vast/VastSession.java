package vast;

import resource.Releasable;

/**
 * The playback of a VAST ad; its player is null once released.
 */
public final class VastSession {

    public Releasable player;
}
