// Stand-in for the ExoTimeoutException of BidMachine's bundled media3 player (an ad SDK that cannot
// be had here): a player operation did not finish in time.
package io.bidmachine.media3.exoplayer;

public final class ExoTimeoutException extends RuntimeException {

    /** The operation that timed out: 1 release, 2 setting foreground mode, 3 detaching a surface. */
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super(message(timeoutOperation));
        this.timeoutOperation = timeoutOperation;
    }

    private static String message(int timeoutOperation) {
        switch (timeoutOperation) {
            case 1:
                return "Player release timed out.";
            case 2:
                return "Setting foreground mode timed out.";
            case 3:
                return "Detaching surface timed out.";
            default:
                return "Undefined timeout.";
        }
    }
}
