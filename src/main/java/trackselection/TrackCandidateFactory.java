package trackselection;

import java.util.List;

import mediacommon.TrackGroupInfo;

/**
 * Makes the candidates of one track group for a renderer.
 */
public interface TrackCandidateFactory {

    /** support holds the renderer's format support of each track of the group, in track order. */
    List<TrackCandidate> create(int rendererIndex, TrackGroupInfo group, int[] support);
}
