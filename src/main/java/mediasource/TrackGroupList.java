package mediasource;

import mediacommon.TrackGroupInfo;

/**
 * A fixed list of track groups.
 */
public final class TrackGroupList {

    /** How many groups the list holds. */
    public final int length;

    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo[] groups) {
        this.groups = groups.clone();
        this.length = groups.length;
    }

    /** The group at index. */
    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
