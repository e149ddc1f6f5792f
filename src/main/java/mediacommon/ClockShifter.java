package mediacommon;

import mediautil.TimestampShifter;

/**
 * The timestamp shifter as the second copy of the media reader names it; it works as
 * TimestampShifter does.
 */
public final class ClockShifter extends TimestampShifter {

    public ClockShifter(long firstSampleTimestampUs) {
        super(firstSampleTimestampUs);
    }
}
