/*
 * Checks that ads are shown and viewability events are delivered through the main looper.
 * showOnMainThread posts the show, so nothing is heard until the looper is idled. Afterwards the
 * ad is in state 4 whether its show succeeded or threw, and a throw becomes a show failure on the
 * SDK callback. The tests also check that a view forwards events only once both listeners are set,
 * and that a queue flush empties its entries before the posted task runs.
 */
package ads.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.ActionEvent;
import ads.bidmachine.AdCallbackWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.emoji2.text.q_2;
import dispatch.BaseAd;
import errors.AdError;
import io.bidmachine.AdProcessCallback;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import queue.PendingQueue;
import viewability.ActionHolder;
import views.ActionView;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {

    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    /** Notes each call of type as "name arg...", an AdError as "code message". */
    private <T> T recorder(Class<T> type) {
        // Arguments are written in order. An AdError becomes its code and message; anything else
        // becomes its toString, and null becomes "null".
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof AdError ? ((AdError) arg).code + " " + ((AdError) arg).message : arg);
            }
            calls.add(call.toString());
            return null;
        }));
    }

    /** The SDK's ad callback, around a recording process callback. */
    private AdCallbackWrapper sdkCallback() {
        return new AdCallbackWrapper(recorder(AdProcessCallback.class)) {
        };
    }

    private static void idle() {
        // Robolectric's paused main looper runs posted work only when idled, which lets each test
        // look before and after the post runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void internalAdIsShownOnTheMainThreadInState4() {
        InternalAd ad = new InternalAd(new BaseInterstitialAd(null, null, null, null, null) {
            @Override public void show(Activity activity, ShowCallback showCallback) {
                showCallback.onShown();
            }
            @Override public void load(Context context, AdLoadListener listener) { }
            @Override public void destroy() { }
        });

        ad.showOnMainThread(activity, recorder(ShowCallback.class), sdkCallback());
        // Nothing has happened yet because the show was posted, not run inline.
        assertTrue(calls.isEmpty());
        idle();

        assertEquals(4, ad.state);
        assertEquals(List.of("onShown"), calls);
    }

    @Test
    public void aThrowingShowBecomesAShowFailureOfTheSdkCallback() {
        // A banner is not shown full screen: its show throws.
        InternalAd ad = new InternalAd(new BaseAd(null, null, null, null, null) {
            @Override public void load(Context context, AdLoadListener listener) { }
            @Override public void destroy() { }
        });

        ad.showOnMainThread(activity, recorder(ShowCallback.class), sdkCallback());
        idle();

        assertEquals(4, ad.state);
        // The thrown exception's text becomes the failure's message, with code 0.
        assertEquals(List.of("processShowFail 0 Exception showing InternalAd object: "
                + "java.lang.IllegalStateException: null ads are not shown full screen"), calls);
    }

    @Test
    public void viewabilityEventsReachTheSdkCallbackOnceBothAreSet() {
        ActionView view = new ActionView(activity);
        // With no listener on the view the first event is lost. With a holder but no viewability
        // callback the second is lost too, and idling shows that neither is replayed later.
        view.reportAction(new ActionEvent("dropped-by-view"), null);
        ActionHolder holder = new ActionHolder();
        view.actionListener = holder;
        view.reportAction(new ActionEvent("dropped-by-holder"), null);
        idle();
        holder.viewabilityCallback = new ShowCallbackAdapter(recorder(ShowCallback.class), sdkCallback());

        // The second argument reaches the callback as an AdError with code 108 and its text;
        // without it, the event arrives with null.
        view.reportAction(new ActionEvent("impression"), new q_2("obstructed"));
        view.reportAction(new ActionEvent("viewable"), null);
        // Both events are posted, so the callback hears nothing until the looper is idled.
        assertTrue(calls.isEmpty());
        idle();

        assertEquals(List.of("onNetworkViewabilityEvent impression 108 obstructed",
                "onNetworkViewabilityEvent viewable null"), calls);
    }

    @Test
    public void flushDropsThePendingEntriesBeforeTheNextTaskRuns() {
        PendingQueue queue = new PendingQueue();
        queue.pending.add("first");
        queue.pending.add("second");
        List<Integer> seen = new ArrayList<>();

        // The task reads the size when it runs, so a 0 shows the entries were already cleared
        // before it ran.
        queue.flush(new Handler(Looper.getMainLooper()), () -> seen.add(queue.pending.size()));
        idle();

        assertEquals(List.of(0), seen);
    }
}
