/*
 * Checks how MenuTransition resolves a view's start and end alpha and translation for a fade or a
 * slide from its TransitionConfig. Also covers the latch it provides and the SerialExecutor. The
 * shared transform is 100 by 50 with offsets of 8 and 4, anchored left and top, and the Holder's
 * 0.5 shows up as the fade's start alpha. Sizes and offsets are scaled by display density, so each
 * expected value is computed the same way.
 */
package app.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import app.overlay.AnimationEntry;
import app.overlay.EdgeSide;
import app.overlay.FadeMode;
import app.overlay.Holder;
import app.overlay.Transform;
import app.overlay.TransitionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTransitionTest {

    /**
     * JUnit makes a new test instance, and so a new view, for each test; the translation set in
     * one test does not carry into another.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());

    private static MenuTransition transition(Map<FadeMode, AnimationEntry> animations) {
        Transform transform = new Transform(100, 50, 8f, 4f, 0f, 0f, 0f, 0f, Gravity.LEFT | Gravity.TOP);
        return new MenuTransition(new TransitionConfig(transform, new Holder(0.5f), animations), false);
    }

    @Test
    public void fadeStartsAtTheConfiguredAlphaAndOffsetAndEndsTransparent() {
        MenuTransition transition = transition(Map.of(FadeMode.Fade, new AnimationEntry(AnimationEntry.STYLE_FADE, EdgeSide.Left)));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;

        ViewTransform start = transition.resolveStart(view, FadeMode.Fade);
        ViewTransform end = transition.resolveEnd(view, FadeMode.Fade);

        // The fade starts at alpha 0.5 with the offsets scaled by density, for example 8 × 2 = 16
        // at density 2, and ends transparent with no offset.
        assertEquals(new ViewTransform(0.5f, 8f * density, 4f * density), start);
        assertEquals(new ViewTransform(0f, 0f, 0f), end);
    }

    @Test
    public void slideStartsBeyondTheOppositeEdgeAndEndsWhereTheViewIs() {
        MenuTransition transition = transition(Map.of(FadeMode.Slide, new AnimationEntry(AnimationEntry.STYLE_SLIDE, EdgeSide.Left)));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The slide ends on the view's existing translation, so the test sets one to look for.
        view.setTranslationX(3f);

        ViewTransform start = transition.resolveStart(view, FadeMode.Slide);

        // Left's opposite is Right; anchored left, the view starts a parent's width (its own,
        // without a parent) away.
        assertEquals(Math.round(100 * density), start.getTranslationX(), 0f);
        // At the end the alpha is full, x is kept at 3 and y is 0.
        assertEquals(new ViewTransform(1f, 3f, 0f), transition.resolveEnd(view, FadeMode.Slide));
    }

    @Test
    public void slideFromTheBottomOfABottomAnchoredViewStartsAboveIt() {
        Transform transform = new Transform(100, 50, 0f, 0f, 0f, 0f, 0f, 0f, Gravity.LEFT | Gravity.BOTTOM);
        MenuTransition transition = new MenuTransition(new TransitionConfig(transform, new Holder(0.5f),
                Map.of(FadeMode.Slide, new AnimationEntry(AnimationEntry.STYLE_SLIDE, EdgeSide.Bottom))), false);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;

        // Bottom's opposite is Top: the view starts a parent's height (its own) above.
        assertEquals(-Math.round(50 * density), transition.resolveStart(view, FadeMode.Slide).getTranslationY(), 0f);
    }

    @Test
    public void noAnimationEntryLeavesTheViewAsItIs() {
        // With no entry for Slide the start is the identity: alpha 1 and no offset.
        assertEquals(new ViewTransform(1f, 0f, 0f), transition(Map.of()).resolveStart(view, FadeMode.Slide));
    }

    @Test
    public void latchOpensOnceUntilReset() throws Exception {
        MenuTransition latch = transition(Map.of());
        // The waiter blocks in await until trySignal opens the latch; a failed wait would surface
        // as the thread still being alive.
        Thread waiter = new Thread(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        waiter.start();

        // The first signal opens the latch and wakes the waiter; a second returns false while the
        // latch is open, until reset clears it.
        assertTrue(latch.trySignal());
        waiter.join(2000);
        assertFalse(waiter.isAlive());
        assertFalse(latch.trySignal());
        latch.reset();
        assertFalse(latch.isSignaled());
    }

    @Test
    public void serialExecutorHandsOnOneTaskAtATimeInOrder() {
        List<Runnable> handedOn = new ArrayList<>();
        Executor delegate = handedOn::add;
        List<Integer> ran = new ArrayList<>();
        // Only the first task is handed to the delegate at once; each later one is handed on as
        // the one before it runs.
        SerialExecutor executor = new SerialExecutor(delegate, 0);

        for (int i = 0; i < 3; i++) {
            int task = i;
            executor.execute(() -> ran.add(task));
        }
        assertEquals(1, handedOn.size());
        for (int i = 0; i < 3; i++) {
            // Running each handed-on task passes the next one to the delegate, which is how
            // handedOn grows inside this loop so that get(i) finds it.
            handedOn.get(i).run();
        }

        assertEquals(List.of(0, 1, 2), ran);
        assertEquals(3, handedOn.size());
    }
}
