/*
 * Callbacks through which a ConsentManager reports MRAID page, resize, visibility, URL,
 * custom-event, log and JavaScript-message activity. validateResize and isReady return answers
 * rather than only notifying. validateResize also learns whether the web view started the resize.
 * ControllerCallback calls onOpen when the primary page first finishes and onFocusChanged when a
 * page fails.
 */
package app.mraid;

import errors.AdError;
import logging.LogEvent;

public interface MraidEventListener {
    void onOpen(ConsentManager controller, String url, MraidWebView webView, boolean isInternal);

    void onDismiss(ConsentManager controller);

    void onPageError(ConsentManager controller, AdError error);

    void onPageLoaded(ConsentManager controller, AdError error);

    void onSizeChanged(ConsentManager controller, AdError error);

    void onPlacementSet(ConsentManager controller, ResizeProperties properties);

    void onFocusChanged(ConsentManager controller, boolean focused);

    boolean validateResize(ConsentManager controller, MraidWebView webView, ResizeProperties properties, boolean isWebViewInitiated);

    boolean isReady(ConsentManager controller);

    void onShow(ConsentManager controller);

    void onClose(ConsentManager controller);

    void onHide(ConsentManager controller);

    void onOpenUrl(ConsentManager controller, String url);

    void onExpandUrl(ConsentManager controller, String url);

    void onCustomEvent(ConsentManager controller, String eventName);

    void onLogEvent(ConsentManager controller, LogEvent event);

    void onJsMessage(ConsentManager controller, String message);
}
