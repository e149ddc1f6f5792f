/*
 * Runnable that holds one target and a kind; run casts the target by kind and does one deferred
 * step on it. Kinds 0 to 16 act on ad, crash-reporting, review, database, audio, analytics,
 * loader, playback, surface, cache and consent objects. Kinds 17 to 28 and every other value hand
 * the target to a static method of the class it is cast to. The target must have the type its kind
 * expects, or the cast throws ClassCastException when run executes.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import analytics.AnalyticsRegistry;
import analytics.EventTime;
import analytics.PlayerAction;
import app.event.dispatch.EventTrack;
import app.media.ComponentRegistry;
import audio.AudioSession;
import buckets.BucketHolder;
import cache.Bucket;
import cache.Cache;
import com.norletor.adapter.DDOAdapter;
import com.norletor.admob.ad.DDOAdSplash;
import com.norletor.google.DDOGooglePlayCoreMgr;
import com.norletor.util.debug.DDODebug;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.A0;
import com.inmobi.media.F4;
import com.inmobi.media.O8;
import com.inmobi.media.S5;
import com.inmobi.media.W1;
import com.inmobi.media.Xn;
import com.inmobi.media.gi_2;
import com.inmobi.media.li_2;
import com.inmobi.media.ro_2;
import com.inmobi.media.z2_2;
import com.ironsource.L9;
import com.ironsource.Mf;
import com.ironsource.Q8;
import com.unity3d.ironsourceads.InitListener;

import consent.ConsentTaskSource;
import crashlytics.CrashlyticsAdapter;
import dispatch.Dispatcher;
import loading.PendingCallback;
import pending.PendingEntry;
import playback.Playback;
import playback.Renderer;
import playcore.ReviewHelper;
import review.PlayClient;
import review.ReviewApi;
import reviewflow.ReviewCompleteListener;
import runnables.TaskRunnable;
import core.ServiceLocator;
import shared.Defaults;
import player.SurfaceListener;
import support.DebugReviewApi;
import sync.CountdownGate;
import tasks.TaskHost;
import video.SurfaceManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {

    /**
     * Chooses the branch in run; any value outside 0 to 28, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                DDOAdSplash.presentSplashAd((DDOAdSplash) target);
                break;
            case 1:
                final DDOAdapter ddoAdapter = (DDOAdapter) target;
                ddoAdapter.getActivity();
                // The component registry is filled from the activity only while it is empty, so
                // later runs leave it as is.
                if (ComponentRegistry.getComponents().isEmpty()) {
                    ComponentRegistry.init(ddoAdapter.getActivity());
                }
                break;
            case 2:
                final CrashlyticsAdapter crashlyticsAdapter = (CrashlyticsAdapter) target;
                crashlyticsAdapter.getClass();
                // Any RuntimeException from this setup, including the deliberate test crash below,
                // ends in the outer handler and is logged, so it never leaves run.
                try {
                    crashlyticsAdapter.getActivity();
                    if (ComponentRegistry.getComponents().isEmpty()) {
                        ComponentRegistry.init(crashlyticsAdapter.getActivity());
                    }
                    crashlyticsAdapter.crashlytics = FirebaseCrashlytics.getInstance();
                    crashlyticsAdapter.crashlytics.setCrashlyticsCollectionEnabled(true);
                    final FirebaseCrashlytics crashlytics = crashlyticsAdapter.crashlytics;
                    if (crashlytics != null) {
                        crashlytics.log("Activity created");
                    }
                    // Without the test flag the branch ends after the startup log entry.
                    if (!crashlyticsAdapter.testCrash) {
                        break;
                    }
                    final FirebaseCrashlytics crashlytics2 = crashlyticsAdapter.crashlytics;
                    if (crashlytics2 != null) {
                        crashlytics2.log("testCrash.");
                    }
                    try {
                        throw new RuntimeException("Test Crash");
                    } catch (NullPointerException ex) {
                        final FirebaseCrashlytics crashlytics3 = crashlyticsAdapter.crashlytics;
                        if (crashlytics3 != null) {
                            crashlytics3.log("NPE caught!");
                        }
                        ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "a2f860c6a88fdf56090830f11ac436ad",
                            ex);
                        break;
                    }
                } catch (RuntimeException ex2) {
                    DDODebug.LogE("ddo_firebase_crashlytics", ex2);
                }
                break;
            case 3: {
                final DDOGooglePlayCoreMgr ddoGooglePlayCoreMgr = (DDOGooglePlayCoreMgr) target;
                // The helper is created on demand and cleared at the end of this branch, so each
                // run of this kind starts with a new helper.
                if (ddoGooglePlayCoreMgr.playCoreHelper == null) {
                    ddoGooglePlayCoreMgr.playCoreHelper = new ReviewHelper(6, 0);
                }
                final ReviewHelper reviewHelper = ddoGooglePlayCoreMgr.playCoreHelper;
                final Activity activity = ddoGooglePlayCoreMgr.getActivity();
                reviewHelper.getClass();
                // The review request returns a task; its completion listener receives both the
                // helper and the activity to continue the flow.
                try {
                    // The API is built once per helper. A debug build gets the debug
                    // implementation; otherwise a Play review API is built on the application
                    // context, or on the activity when that context is null.
                    if ((ReviewApi) reviewHelper.reviewApi == null) {
                        if (DDODebug.IsDebug()) {
                            reviewHelper.reviewApi = new DebugReviewApi(activity, 11);
                        } else {
                            final Context applicationContext = activity.getApplicationContext();
                            final Context context = applicationContext == null ? activity : applicationContext;
                            reviewHelper.reviewApi = new com.google.android.play.core.review.b(new PlayClient(context));
                        }
                    }
                    ((ReviewApi) reviewHelper.reviewApi).requestReview()
                            .addOnCompleteListener(new ReviewCompleteListener(reviewHelper, activity));
                } catch (ActivityNotFoundException ex) {
                    // If no activity can handle the review flow, the store listing is opened for
                    // the same activity instead.
                    DDODebug.LogE("ddo_google_play_core", "ReviewManager Connection failed:" + ex.getMessage());
                    DDOGooglePlayCoreMgr.getInstance().getClass();
                    DDOGooglePlayCoreMgr.openStoreListing(activity);
                }
                // Cleared once the request has been started or the fallback taken; the completion
                // listener holds its own reference to the helper.
                ddoGooglePlayCoreMgr.playCoreHelper = null;
                break;
            }
            case 4: {
                final Runnable runnable = (Runnable) target;
                // Any exception from the wrapped runnable, checked or not, is rethrown unchecked
                // with it as the cause, so the failure leaves run.
                try {
                    runnable.run();
                    break;
                } catch (Exception ex3) {
                    throw new RuntimeException("Database operation failed", ex3);
                }
            }
            case 5: {
                // Only schedules work: a TaskRunnable built from this host and 23 is submitted to
                // the host's dispatcher and runs whenever that dispatcher runs it.
                final TaskHost bootstrap = (TaskHost) target;
                bootstrap.getClass();
                ((Dispatcher) bootstrap.dispatcher).submit(new TaskRunnable(bootstrap,
                        23));
                break;
            }
            case 6:
                final AudioSession audioSession = (AudioSession) target;
                final int sessionDefault = Defaults.value;
                audioSession.release();
                break;
            case 7: {
                final AnalyticsRegistry eventHub = (AnalyticsRegistry) target;
                // The same EventTime object serves as the event's time and goes into the action,
                // so both carry one moment.
                final EventTime token = eventHub.currentEventTime();
                eventHub.sendEvent(token, 1028, new PlayerAction(token, 5));
                // The listeners hear that the player was released, then are dropped.
                eventHub.listeners.release();
                break;
            }
            case 8: {
                final PendingCallback loaderTask = (PendingCallback) target;
                // The done flag makes this idempotent; a second run does nothing.
                if (loaderTask.done) {
                    break;
                }
                // With no listener the entry still leaves the owner's pending collection and is
                // marked done.
                if (loaderTask.listener != null) {
                    loaderTask.listener.onComplete(loaderTask.payload);
                }
                loaderTask.owner.pending.remove(loaderTask);
                loaderTask.done = true;
                break;
            }
            case 9:
                ((com.google.android.exoplayer2.drm.a) target).e(null);
                break;
            case 10: {
                final CountdownGate waiter = (CountdownGate) target;
                // The count is read and written only under the gate's lock, and a cancelled gate
                // ignores further ticks.
                synchronized (waiter.lock) {
                    if (!waiter.cancelled) {
                        final long count = waiter.remaining - 1;
                        waiter.remaining = count;
                        // Each run counts down by one: remaining 1 becomes 0 and opens the gate,
                        // while remaining 0 becomes -1 and stores an IllegalStateException as the
                        // gate's error.
                        if (count <= 0) {
                            if (count >= 0) {
                                waiter.open();
                            } else {
                                final IllegalStateException error = new IllegalStateException();
                                // This lock is the one already held, and Java monitors are
                                // reentrant, so the nested block does not wait.
                                synchronized (waiter.lock) {
                                    waiter.error = error;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 11:
                final Playback playback = (Playback) target;
                final int playbackFlags = Playback.flags;
                playback.setEnabled(false);
                break;
            case 12:
                final Renderer renderer = (Renderer) target;
                final float[] staticPositionVertices = Renderer.matrix;
                renderer.release();
                break;
            case 13: {
                final SurfaceManager surfaceOwner = (SurfaceManager) target;
                final Surface surface = surfaceOwner.surface;
                if (surface != null) {
                    // Every listener's player drops the surface before it is released, so no
                    // player keeps a released surface.
                    for (final SurfaceListener surfaceSink : surfaceOwner.listeners) {
                        surfaceSink.player.setVideoSurface(null);
                    }
                }
                // The texture and then the surface are released, and both fields are nulled, so a
                // second run does nothing.
                final SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceOwner.surfaceTexture = null;
                surfaceOwner.surface = null;
                break;
            }
            case 14: {
                final PendingEntry pendingEntry = (PendingEntry) target;
                String s = null;
                boolean changed = true;
                // Reading the mark and value and clearing the mark happen under one lock, so only
                // one run sees the marked state and evicts.
                synchronized ((AtomicMarkableReference) pendingEntry.state) {
                    if (((AtomicMarkableReference) pendingEntry.state).isMarked()) {
                        s = (String) ((AtomicMarkableReference) pendingEntry.state).getReference();
                        ((AtomicMarkableReference) pendingEntry.state).set(s, false);
                    } else {
                        changed = false;
                    }
                }
                // Eviction runs outside the lock with the value captured above; an unmarked state
                // leaves the cache untouched.
                if (changed) {
                    ((Cache) pendingEntry.owner).evict((String) pendingEntry.key, s);
                }
                break;
            }
            case 15: {
                final BucketHolder bucketHolder = (BucketHolder) target;
                ((AtomicReference) bucketHolder.pending).set(null);
                Map map = null;
                // Locks are taken holder first, then bucket. The values are copied under the
                // bucket lock into an unmodifiable map, and the mark is cleared while the same
                // bucket stays referenced.
                synchronized (bucketHolder) {
                    if (((AtomicMarkableReference) bucketHolder.bucketRef).isMarked()) {
                        final Bucket bucket = (Bucket) ((AtomicMarkableReference) bucketHolder.bucketRef).getReference();
                        synchronized (bucket) {
                            map = Collections.unmodifiableMap(new HashMap<>(bucket.values));
                        }
                        final Object bucketRef = bucketHolder.bucketRef;
                        ((AtomicMarkableReference) bucketRef)
                                .set((Bucket) ((AtomicMarkableReference) bucketRef).getReference(), false);
                    }
                }
                // Storing happens outside both locks and only when a marked bucket produced a
                // snapshot; an unmarked holder stores nothing.
                if (map != null) {
                    final PendingEntry entry2 = (PendingEntry) bucketHolder.entry;
                    ((Cache) entry2.owner).store((String) entry2.key, map, bucketHolder.listener);
                }
                break;
            }
            case 16:
                final ConsentTaskSource consentTaskSource = (ConsentTaskSource) target;
                final Object marker = ConsentTaskSource.marker;
                consentTaskSource.complete(false);
                break;
            // Kinds 17 to 28 only pass the target to a static method of the class named in the
            // cast; the work happens in that method.
            case 17:
                InMobiAudio.a((InMobiAudio) target);
                break;
            case 18:
                A0.a((A0) target);
                break;
            case 19:
                F4.a((F4) target);
                break;
            case 20:
                O8.a((S5) target);
                break;
            case 21:
                W1.a((W1) target);
                break;
            case 22:
                Xn.c((Xn) target);
                break;
            case 23:
                gi_2.a((gi_2) target);
                break;
            case 24:
                li_2.a((li_2) target);
                break;
            case 25:
                ro_2.a((ro_2) target);
                break;
            case 26:
                z2_2.a((z2_2) target);
                break;
            case 27:
                L9.c((InitListener) target);
                break;
            case 28:
                Mf.f((Mf) target);
                break;
            // Any kind not matched above casts the target to Q8 and passes it on the same way.
            default:
                Mf.b((Q8) target);
                break;
        }
    }
}
