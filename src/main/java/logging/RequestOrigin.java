package logging;

/**
 * The screen of the mediation test suite a test ad request was made from.
 */
public enum RequestOrigin {
    AD_SOURCE("ad_source");

    /** The screen's name in request events. */
    public final String screenName;

    RequestOrigin(String screenName) {
        this.screenName = screenName;
    }
}
