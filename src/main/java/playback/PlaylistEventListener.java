package playback;

import drm.DrmSessionEventListener;
import mediasource.MediaSourceEventListener;

/**
 * Where a MediaSourceList sends the load and DRM events of all its media (a player's analytics
 * collector), with window indexes and period ids of the whole playlist.
 */
public interface PlaylistEventListener extends MediaSourceEventListener, DrmSessionEventListener {
}
