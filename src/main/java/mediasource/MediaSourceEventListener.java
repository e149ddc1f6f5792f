package mediasource;

import java.io.IOException;

import source.MediaPeriodId;

/**
 * Hears what a media source's loads do and which periods it creates. The window index is the one
 * of the source that reports; the period id is null for an event of the whole window.
 */
public interface MediaSourceEventListener {

    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    /** A load failed; wasCanceled tells whether it is given up for good. */
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    /** The format of the media read out of the source changed. */
    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /** A period was created; listeners that do not follow periods (forwarders) ignore it. */
    default void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId) {
    }
}
