package app.mraid;

import app.errors.RenderError;

/**
 * Hears what the creative of an {@link MraidAdView} asks for and how its loading and showing go;
 * every call gets the ad first.
 */
public interface MraidAdViewListener {

    void onLoaded(MraidAdView adView);

    /** The creative fired noFill before the ad loaded. */
    void onLoadFailed(MraidAdView adView, RenderError error);

    /** The creative fired noFill after the ad was shown. */
    void onShowFailed(MraidAdView adView, RenderError error);

    /** The creative fired noFill after the ad loaded but before it was shown. */
    void onError(MraidAdView adView, RenderError error);

    /** A URL the user's tap opened (after the ad's URL handler accepted it). */
    void onOpen(MraidAdView adView, String url);

    void onClose(MraidAdView adView);

    /** The video URL, decoded as UTF-8. */
    void onPlayVideo(MraidAdView adView, String url);

    /** Whether an expand with a URL must show the ad's own controller instead of loading the URL. */
    boolean isTwoPartExpandBlocked(MraidAdView adView);

    /**
     * The ad asks to expand into the given web view; false refuses, and the view state stays as it
     * was. The orientation properties are null until the creative has set them.
     */
    boolean onExpandRequested(MraidAdView adView, MraidWebView webView, ResizeProperties orientationProperties,
                              boolean useCustomClose);

    /** The ad is expanded; its view state is already EXPANDED. */
    void onExpanded(MraidAdView adView);

    /** The new orientation properties of an interstitial or expanded ad. */
    void onOrientationPropertiesChanged(MraidAdView adView, ResizeProperties properties);

    /** A storePicture://mraid URL that carries the picture's URL. */
    void onStorePicture(MraidAdView adView, String featureUrl);

    /** A calendar://mraid URL that carries the event's JSON. */
    void onCreateCalendarEvent(MraidAdView adView, String featureUrl);

    /** The creative switched between its own close control and the container's. */
    void onUseCustomCloseChanged(MraidAdView adView);

    /** The URL of the privacy sheet the creative asks to open. */
    void onOpenPrivacySheet(MraidAdView adView, String url);
}
