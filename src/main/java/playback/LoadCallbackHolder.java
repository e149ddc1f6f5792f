package playback;

import android.util.Pair;

import ads.dispatch.ActionRunnable;

import source.MediaPeriodId;

/**
 * The DRM listener of the media of an owner's period: its errors go on to the owner's collector, on
 * the owner's handler's thread, with the window index and period id (ActionRunnable 2).
 */
public final class LoadCallbackHolder {

    public final PeriodLoader owner;

    public LoadCallbackHolder(PeriodLoader owner) {
        this.owner = owner;
    }

    public void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        owner.handler.post(new ActionRunnable(this, Pair.create(windowIndex, mediaPeriodId), error, 2));
    }
}
