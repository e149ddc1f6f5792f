package source;

import java.util.Objects;

/**
 * Names a media period: the uid of its period, for an ad the index of its ad group (-1 for
 * content) and its index in that group, the sequence number of the window it is played in (-1 when
 * not known), and for content the ad group that follows it.
 */
public final class MediaPeriodId {

    public final Object periodUid;
    public final int adGroupIndex;
    /** For an ad, its index in its ad group; -1 for content or when not known. */
    public final int adIndexInAdGroup;
    /** Counts the windows of a playlist as they are played, so one period played twice is told apart. */
    public final long windowSequenceNumber;
    /** For content, the index of the ad group played after it; -1 for an ad or when none is. */
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this(periodUid, adGroupIndex, -1L);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, long windowSequenceNumber) {
        this(periodUid, adGroupIndex, -1, windowSequenceNumber, -1);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /** The same id for another period uid, or this one when the uid is already that. */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid)
                ? this
                : new MediaPeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber,
                        nextAdGroupIndex);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId id = (MediaPeriodId) other;
        return adGroupIndex == id.adGroupIndex && adIndexInAdGroup == id.adIndexInAdGroup
                && windowSequenceNumber == id.windowSequenceNumber && nextAdGroupIndex == id.nextAdGroupIndex
                && Objects.equals(periodUid, id.periodUid);
    }

    @Override
    public int hashCode() {
        int hash = 31 * (31 * Objects.hashCode(periodUid) + adGroupIndex) + adIndexInAdGroup;
        return 31 * (31 * hash + (int) windowSequenceNumber) + nextAdGroupIndex;
    }
}
