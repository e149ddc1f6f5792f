package tracking;

/**
 * A step of a tracker controller, chosen by kind: 2 finishes its session.
 */
public final class TrackerTask implements Runnable {

    public static final int FINISH = 2;

    public final TrackerController controller;
    public final int kind;

    public TrackerTask(TrackerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != FINISH) {
            throw new IllegalArgumentException("kind " + kind);
        }
        controller.finish();
    }
}
