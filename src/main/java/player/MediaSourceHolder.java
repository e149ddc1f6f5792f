package player;

import timeline.Timeline;

/**
 * One item of a player's playlist, with the timeline its media has last reported.
 */
public final class MediaSourceHolder {

    public Timeline timeline;

    public MediaSourceHolder(Timeline timeline) {
        this.timeline = timeline;
    }
}
