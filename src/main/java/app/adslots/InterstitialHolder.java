package app.adslots;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial a mediation adapter loaded, until it is shown.
 */
public final class InterstitialHolder {

    /** Which adapter the holder serves; every kind keeps the ad the same way. */
    public final int kind;
    /** The loaded ad, null before the first load. */
    public InterstitialAd ad;

    public InterstitialHolder(int kind) {
        this.kind = kind;
    }
}
