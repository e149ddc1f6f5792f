package ads.dispatch;

import android.content.Context;

import app.transition.AdContext;

import com.moloco.sdk.internal.unity_bridge.internal.CallbackDispatchRunnable;

import dispatch.BaseAd;

import errors.AdError2;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import mediation.MediationAdapter;

/**
 * Loads an ad of one format down a waterfall of one network's ad units, a unit at a time (each step
 * is CallbackDispatchRunnable kind 19), until an ad loads, the cache already holds enough ads that
 * pay as much, or no unit is left. The outcome of each unit reached is kept.
 */
public final class m0_2 {

    /** The tag the waterfall logs under. */
    public final yp.j_2 a_4 = new yp.j_2("Waterfall");
    public final Context b;
    public final AdContext c;
    public final AdsFormat d;
    /** The network that makes the ads. */
    public final MediationAdapter e;
    /** Where loaded ads are kept for later shows. */
    public final ek.d_2 f;
    public final AdRequestParams i;
    /** The waterfall's id; empty when it has none. */
    public final String j;
    /** The ad units not reached yet, in order. */
    public final ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit> k_3;
    /** How many ads of the format the cache should hold. */
    public final int m;
    /** Run once, when the waterfall ends; may be null. */
    public final Runnable onFinished;

    /** The outcome of each unit reached, in order. */
    public final List<Waterfall.Result.AdUnit> results = new CopyOnWriteArrayList<>();
    /** The tracked events, each "<event> <ad unit id> <format>". */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** The ad the waterfall loaded; null while none has. */
    public volatile BaseAd loadedAd;

    private final AtomicBoolean finished = new AtomicBoolean();

    public m0_2(Context b, AdContext c, AdRequestParams i, AdsFormat d, MediationAdapter e, ek.d_2 f, String j,
            List<Waterfall.Configuration.AdUnit> units, int m, Runnable onFinished) {
        this.b = b;
        this.c = c;
        this.i = i;
        this.d = d;
        this.e = e;
        this.f = f;
        this.j = j;
        this.k_3 = new ConcurrentLinkedQueue<>(units);
        this.m = m;
        this.onFinished = onFinished;
    }

    /** Records how a unit's turn ended, with the price or the error it came with (either may be null). */
    public void a(Waterfall.Configuration.AdUnit unit, Waterfall.Result.AdUnit.Status status,
            Waterfall.Result.EstimatedPrice price, AdError2 error) {
        results.add(new Waterfall.Result.AdUnit(unit.getAdUnitId(), status, price, error == null ? null : error.message));
    }

    /**
     * A unit's turn has ended: a loaded ad goes to the cache and ends the waterfall; without one
     * (null) the next unit takes its turn on the main thread, or the waterfall ends when none is left.
     */
    public void c(BaseAd ad) {
        if (ad != null) {
            f.put(ad);
            loadedAd = ad;
            d();
            return;
        }
        Waterfall.Configuration.AdUnit next = k_3.poll();
        if (next == null) {
            d();
        } else {
            ok.j_2.o(new CallbackDispatchRunnable(19, this, next));
        }
    }

    /** Ends the waterfall; later calls do nothing. */
    public void d() {
        if (finished.compareAndSet(false, true) && onFinished != null) {
            onFinished.run();
        }
    }

    /** Tracks an event of a unit's ad; error is set for a failure. */
    public void e(TrackEventType type, Waterfall.Configuration.AdUnit unit, BaseAd ad, AdError2 error) {
        events.add(type + " " + unit.getAdUnitId() + " " + ad.adsFormat + (error == null ? "" : " " + error.message));
    }
}
