package app.adcallbacks;

/**
 * The listener a mediating network gives its AdMob adapter: the events of the AdMob ad it serves,
 * with error codes and messages as plain values.
 */
public interface MediatedAdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    /** The ad opened: a banner's overlay, or a full-screen ad shown. */
    void onAdOpened();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
