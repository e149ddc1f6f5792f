package source;

import java.util.Objects;

/**
 * Names a media period: the uid of its period, for an ad the index of its ad group (-1 for
 * content), and the sequence number of the window it is played in (-1 when not known).
 */
public final class MediaPeriodId {

    public final Object periodUid;
    public final int adGroupIndex;
    /** Counts the windows of a playlist as they are played, so one period played twice is told apart. */
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this(periodUid, adGroupIndex, -1L);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /** The same id for another period uid, or this one when the uid is already that. */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid)
                ? this
                : new MediaPeriodId(newPeriodUid, adGroupIndex, windowSequenceNumber);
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
        return adGroupIndex == id.adGroupIndex && windowSequenceNumber == id.windowSequenceNumber
                && Objects.equals(periodUid, id.periodUid);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Objects.hashCode(periodUid) + adGroupIndex) + (int) windowSequenceNumber;
    }
}
