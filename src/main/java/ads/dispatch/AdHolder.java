package ads.dispatch;

/**
 * Holds the ad that is current for a placement; null once it has been released.
 */
public final class AdHolder {

    /** The held ad (an {@link app.mraid.AdFormat2} when set), or null. */
    public Object ad;

    public AdHolder(Object ad) {
        this.ad = ad;
    }
}
