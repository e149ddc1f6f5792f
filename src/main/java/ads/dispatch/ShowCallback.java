package ads.dispatch;

import errors.AdError2;

/**
 * Told what happens while a full-screen ad is shown.
 */
public interface ShowCallback {

    void onShown();

    void onShowFailed(AdError2 error);

    void onImpression();

    void onClicked();

    /** The user earned the reward of a rewarded ad. */
    void onRewarded();

    /** The ad was dismissed. */
    void onClosed();
}
