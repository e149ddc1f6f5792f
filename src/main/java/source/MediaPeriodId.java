package source;

import java.util.Objects;

/**
 * Names a media period: the uid of its period and, for an ad, the index of its ad group (-1 for
 * content).
 */
public final class MediaPeriodId {

    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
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
        return adGroupIndex == id.adGroupIndex && Objects.equals(periodUid, id.periodUid);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(periodUid) + adGroupIndex;
    }
}
