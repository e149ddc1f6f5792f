// Stand-in for the ExoPlaybackException of BidMachine's bundled media3 player (an ad SDK that
// cannot be had here): a playback error, with its type and media3 error code.
package io.bidmachine.media3.exoplayer;

public final class ExoPlaybackException extends Exception {

    /** The kind of failure: 0 source, 1 renderer, 2 unexpected, 3 remote. */
    public final int type;

    /** The media3 playback error code, e.g. 1003 for a timeout. */
    public final int errorCode;

    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
