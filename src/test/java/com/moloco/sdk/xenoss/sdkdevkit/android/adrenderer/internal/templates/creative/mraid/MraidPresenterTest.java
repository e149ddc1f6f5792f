/*
 * Tests an MRAID presenter that talks to an ad page through javascript: URLs loaded into its web
 * view. The view subclass records every loaded URL, so each step can assert the exact scripts
 * sent. These are the calls made by initialize, then the viewability and state changes as the view
 * is attached to the screen and removed from it. The main looper is idled after each step so that
 * posted work has run before scripts are compared. After destroy, attaching the view sends
 * nothing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.RendererView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.RendererEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MraidPresenterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> scripts = new ArrayList<>();
    /**
     * Overriding loadUrl captures scripts in the order they are sent, and still lets the web view
     * load them.
     */
    private final RendererView ad = new RendererView(activity) {
        @Override
        public void loadUrl(String url) {
            scripts.add(url);
            super.loadUrl(url);
        }
    };
    /**
     * An empty event handler, since these tests look only at the scripts.
     */
    private final MraidPresenter presenter = new MraidPresenter(activity, ad, new RendererEventHandler() { });

    @Test
    public void initializeTellsThePageItsBridgeThenFollowsViewStateAndViewability() {
        presenter.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        // The list must match exactly, duplicates included: setState("default") is expected three
        // times, between the supports call, the placement type and an initial
        // setIsViewable(false).
        assertEquals(List.of(
                "javascript:mraidbridge.setSupports(false,false,false,false,true)",
                "javascript:mraidbridge.setState(\"default\")",
                "javascript:mraidbridge.setPlacementType(\"interstitial\")",
                "javascript:mraidbridge.setState(\"default\")",
                "javascript:mraidbridge.setIsViewable(false)",
                "javascript:mraidbridge.setState(\"default\")"), scripts);

        scripts.clear();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        // Attaching the view to the activity's content makes it viewable, which sends
        // setIsViewable(true) and nothing else.
        screen.addView(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("javascript:mraidbridge.setIsViewable(true)"), scripts);

        scripts.clear();
        screen.removeView(ad);
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the view sends viewability false first, then the hidden state.
        assertEquals(List.of("javascript:mraidbridge.setIsViewable(false)", "javascript:mraidbridge.setState(\"hidden\")"), scripts);
    }

    @Test
    public void destroyedPresenterStopsFollowingTheView() {
        presenter.initialize();
        shadowOf(Looper.getMainLooper()).idle();

        // Destroy comes before clear, so scripts sent by destroy itself are not checked; only what
        // attaching the view afterwards sends is checked.
        presenter.destroy();
        scripts.clear();
        activity.setContentView(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), scripts);
    }
}
