package app.mraid;

import app.logging.ValueMessage;

/**
 * What an {@link MraidController} reports to its ad, for the ad's own controller (mode 0) or the
 * controller of a two-part expand (mode 1).
 */
public final class ControllerListener {

    public final MraidAdView target;
    public final int mode;

    /** Any mode other than 1 selects the ad's own controller; the flags change nothing. */
    public ControllerListener(MraidAdView target, int mode, int flags) {
        this.target = target;
        this.mode = mode == 1 ? 1 : 0;
    }

    /** The creative switched useCustomClose; the ad's listener hears of it. */
    public void onUseCustomCloseChanged() {
        target.listener.onUseCustomCloseChanged(target);
    }

    /** Passes the decoded privacy sheet URL on to the ad's listener. */
    public void onOpenPrivacySheet(String url) {
        AdLogger.debug("MraidAdView", new ValueMessage(url, 4));
        target.listener.onOpenPrivacySheet(target, url);
    }
}
