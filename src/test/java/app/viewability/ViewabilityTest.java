/*
 * Tests the viewability checks at xhdpi, where halving a pixel size gives the dp value compared
 * against thresholds. GeometryMetric is tried on shown, hidden, faint and detached views against
 * its optional alpha, width and height limits. LifecycleMetric2 is tried against window focus.
 * ViewabilityTracker's stop and pre-draw paths are checked through the trackers reached by
 * reflection and the lines written to the shadow log.
 */
package app.viewability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.viewability2.GeometryMetric;
import app.viewability2.LifecycleMetric2;
import app.viewability2.ViewCheck;
import app.viewability2.ViewState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import listeners.ViewabilityListener;

import params.ViewabilityTrackerParams;

import tracking.Tracker;

import visibility.VisibilityCheck;

/** The viewability checks of a tracked view, at xhdpi (2 px a dp). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewabilityTest {

    /** A view of widthPx by heightPx laid out in a resumed activity. */
    private static View shownView(ActivityController<Activity> controller, int widthPx, int heightPx) {
        View view = new View(controller.get());
        // Adding the view to a set-up activity makes it shown. The explicit layout gives it
        // bounds, so its width and height read back as the given pixels.
        controller.get().addContentView(view, new ViewGroup.LayoutParams(widthPx, heightPx));
        view.layout(0, 0, widthPx, heightPx);
        return view;
    }

    /** The trackers a ViewabilityTracker made, one per config (it hands them to nobody). */
    @SuppressWarnings("unchecked")
    private static List<Tracker> trackersOf(ViewabilityTracker tracker) throws Exception {
        // setAccessible is required because the trackers field is not visible to the test.
        Field field = ViewabilityTracker.class.getDeclaredField("trackers");
        field.setAccessible(true);
        return (List<Tracker>) field.get(tracker);
    }

    @Test
    public void shownFocusedViewOfTheMinimumSizeIsVisible() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // At 2 px a dp, 299 px is 149.5 dp and is expected to pass a 150 dp minimum width. The
        // next test expects 297 px, 148.5 dp, to fail it, which matches rounding to the nearest
        // whole dp.
        View view = shownView(controller, 299, 300);
        // Alpha equal to the 0.5 threshold counts as visible, while 0.49 in the next test does
        // not.
        view.setAlpha(0.5f);
        // Window focus is given explicitly because LifecycleMetric2 is checking HAS_WINDOW_FOCUS.
        controller.windowFocusChanged(true);

        assertTrue(new GeometryMetric(true, 0.5f, 150f, 150f).isVisible(view));
        assertTrue(new LifecycleMetric2(List.of(ViewState.HAS_WINDOW_FOCUS)).isVisible(view));
    }

    @Test
    public void eachFailingConditionHidesTheViewAndAMissingThresholdIsSkipped() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        View view = shownView(controller, 297, 300);
        View hidden = shownView(controller, 400, 400);
        hidden.setVisibility(View.GONE);
        View faint = shownView(controller, 400, 400);
        faint.setAlpha(0.49f);
        View detached = new View(controller.get());
        assertTrue(view.isShown() && faint.isShown());

        // The third argument acts as minimum width and the fourth as minimum height. A height of
        // 300 px is 150 dp, below 151.
        assertFalse("297 px is 149 dp", new GeometryMetric(false, null, 150f, null).isVisible(view));
        assertFalse(new GeometryMetric(false, null, null, 151f).isVisible(view));
        // With the first argument true the view must be shown, so the GONE view fails. With false
        // and no thresholds, even a detached view passes.
        assertFalse(new GeometryMetric(true, null, null, null).isVisible(hidden));
        assertFalse(new GeometryMetric(false, 0.5f, null, null).isVisible(faint));
        assertTrue(new GeometryMetric(false, null, null, null).isVisible(detached));
        assertFalse("no window focus", new LifecycleMetric2(List.of(ViewState.HAS_WINDOW_FOCUS)).isVisible(view));
        // An empty state list passes any view.
        assertTrue(new LifecycleMetric2(List.of()).isVisible(detached));
    }

    @Test
    public void stopStopsEveryTrackerAndAPreDrawStopsOnlyOnceTheViewIsGone() throws Exception {
        ViewabilityListener listener = new ViewabilityListener() { };
        // Each inner list is one config, so stopped gets two trackers and the others one each.
        List<ViewCheck> geometry = List.of(new GeometryMetric(true, null, null, null));
        List<ViewCheck> focus = List.of(new LifecycleMetric2(List.of(ViewState.HAS_WINDOW_FOCUS)));
        ViewabilityTracker stopped = new ViewabilityTracker(new ViewabilityTrackerParams(List.of(geometry, focus)), listener);
        ViewabilityTracker alive = new ViewabilityTracker(new ViewabilityTrackerParams(List.of(geometry)), listener);
        ViewabilityTracker collected = new ViewabilityTracker(new ViewabilityTrackerParams(List.of(geometry)), listener);
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        stopped.setViewRef(new WeakReference<>(view));
        alive.setViewRef(new WeakReference<>(view));
        // An already cleared reference plays a view that has been garbage collected.
        collected.setViewRef(new WeakReference<>(null));
        // Clearing the log here means only lines from the calls below are counted.
        ShadowLog.clear();

        stopped.stop();
        // onPreDraw returns true in both cases, so drawing is not held back. Only the tracker
        // whose view reference is empty is expected to stop.
        assertTrue(new VisibilityCheck(alive, 1).onPreDraw());
        assertTrue(new VisibilityCheck(collected, 1).onPreDraw());

        // stop() must stop both trackers and log exactly one line naming the view. The collected
        // tracker stops without adding a log line.
        assertEquals(2, trackersOf(stopped).size());
        for (Tracker tracker : trackersOf(stopped)) {
            assertTrue(tracker.stopped);
        }
        assertFalse(trackersOf(alive).get(0).stopped);
        assertTrue(trackersOf(collected).get(0).stopped);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("ViewabilityTracker");
        assertEquals(1, logged.size());
        assertEquals("Stop watching view: " + view, logged.get(0).msg);
    }
}
