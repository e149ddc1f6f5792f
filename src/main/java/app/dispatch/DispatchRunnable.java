package app.dispatch;

import app.admob.AdMobAdapter2;

import com.google.android.gms.ads.MobileAds;

import media.matroska.MatroskaElementSink;

/**
 * A task the AdMob adapter posts to the main thread; kind picks it. Kind 27 opens the Google
 * Mobile Ads Ad Inspector over the adapter's activity; when the inspector closes with an error,
 * the listener opens the mediation test suite instead.
 */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            AdMobAdapter2 adapter = (AdMobAdapter2) target;
            MobileAds.openAdInspector(adapter.getActivity(), new MatroskaElementSink(adapter, 20));
        }
    }
}
