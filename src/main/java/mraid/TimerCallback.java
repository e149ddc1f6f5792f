package mraid;

/**
 * What an MRAID ad's countdown (adview.ProgressTicker) reports to: the ad's controller.
 */
public final class TimerCallback {

    public final MraidController controller;

    public TimerCallback(MraidController controller) {
        this.controller = controller;
    }
}
