package app.runner;

/**
 * A task of BidMachine's; the kind picks it. Kind 19: an activity of the app has resumed, so the
 * app is in the foreground; kind 18: one has paused, so it is not.
 */
public final class ActionRunner implements Runnable {

    /** Whether the app is in the foreground, as the last task run says. */
    public static volatile boolean foreground;

    public final int kind;

    public ActionRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                foreground = false;
                break;
            case 19:
                foreground = true;
                break;
            default:
                throw new UnsupportedOperationException("ActionRunner kind " + kind);
        }
    }
}
