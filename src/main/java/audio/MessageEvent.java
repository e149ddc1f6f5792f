package audio;

import player.MediaItemInfo;

/**
 * A playback state update from a player's playback thread: the new state, how many operations it
 * acknowledges, and whether the position jumped.
 */
public final class MessageEvent {

    public final MediaItemInfo playbackInfo;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public MessageEvent(MediaItemInfo playbackInfo, int operationAcks, boolean positionDiscontinuity,
            int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
