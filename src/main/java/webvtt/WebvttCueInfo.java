package webvtt;

import text.Cue;

/**
 * A WebVTT cue and the time it is shown, from startTimeUs up to endTimeUs.
 */
public final class WebvttCueInfo {

    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;

    public WebvttCueInfo(Cue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
