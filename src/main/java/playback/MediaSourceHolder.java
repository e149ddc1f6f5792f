package playback;

import java.util.ArrayList;
import java.util.List;

import source.MediaPeriodId;

/**
 * One item of a MediaSourceList: its uid in the playlist, the periods of its media that are in
 * use, and where its windows start in the playlist's window indexes.
 */
public final class MediaSourceHolder {

    /** Unique in the playlist; period uids of this item are paired with it. */
    public final Object uid = new Object();
    /** The ids, as the item's media names them, of the periods created and not yet released. */
    public final List<MediaPeriodId> activeMediaPeriodIds = new ArrayList<>();
    /** The playlist window index of the item's first window. */
    public int firstWindowIndexInChild;
}
