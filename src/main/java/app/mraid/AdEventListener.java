/*
 * Callbacks that report an ad's lifecycle for one placement: request, load, render, show,
 * impression, click, reward, dismissal, log events and messages. Several callbacks carry an
 * AdError. The load-failed, requested and rendered callbacks also pass a message and the AdFormat2
 * ad.
 */
package app.mraid;

import errors.AdError;
import logging.LogEvent;

public interface AdEventListener {
    void onAdLoaded(AdPlacement placement, AdError error);

    void onAdReward(AdPlacement placement, AdError error);

    void onAdEvent(AdPlacement placement, LogEvent event);

    void onAdDismissed(AdPlacement placement);

    void onAdLoadFailed(AdPlacement placement, String message, AdFormat2 ad);

    void onAdMessage(AdPlacement placement, String message);

    void onAdClicked(AdPlacement placement);

    void onAdImpression(AdPlacement placement, AdError error);

    void onAdRequested(AdPlacement placement, String message, AdFormat2 ad);

    void onAdRendered(AdPlacement placement, String message, AdFormat2 ad);

    void onAdShown(AdPlacement placement);
}
