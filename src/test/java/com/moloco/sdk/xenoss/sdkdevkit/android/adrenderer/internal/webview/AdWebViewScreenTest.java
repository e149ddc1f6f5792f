/*
 * Composes the full-screen web view ad screens into ComposeViews and inspects what they emit. Each
 * composer records its shown entries in order, each with a tag, content and a click handler. The
 * helpers list those tags, find one entry by tag, and step into the nested ComposeView that holds
 * the web view and its controls. The close, close-shown and button-rendered callbacks append to
 * one list, so tests can count them. The main looper is idled for whole seconds to move countdowns
 * on, and every composition made is disposed after each test.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import closebutton.AdCloseButtonKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButton;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Pipeline;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticContentState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z0.ComposerImpl;
import z0.c3_2;
import z0.d0_2;
import z0.j1_2;

/** The full-screen web view ad screens, composed as the SDK composes them: into a ComposeView. */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewScreenTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebView webView = new WebView(activity);
    /**
     * Every screen made by show, kept so that disposeScreens can end its composition.
     */
    private final List<ComposeView> screens = new ArrayList<>();
    /**
     * Callback log of fixed strings, counted with count.
     */
    private final List<String> heard = new ArrayList<>();
    private final Function0<Unit> onClose = () -> hear("closed");
    private final Function0<Unit> onCloseShown = () -> hear("close shown");
    /**
     * Logs the type of each button the screen renders, such as close.
     */
    private final Function1<AdButton, Unit> onButton = button -> hear(button.type + " rendered");
    /** The renderer as the SDK makes it, with the default close icon in the close button. */
    private final FullscreenAdComposer renderer = new FullscreenAdComposer(0L, (composer, changed) -> AdCloseButtonKt.defaultAdCloseButton());

    private Unit hear(String what) {
        heard.add(what);
        return Unit.INSTANCE;
    }

    /**
     * Counts exact matches only, so "closed" and "close shown" are counted apart.
     */
    private long count(String what) {
        return heard.stream().filter(what::equals).count();
    }

    /**
     * Idling the main looper for a duration runs the work due within it, which is what moves
     * countdowns on; zero runs only what is due now.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Content is set before idling, so the first composition has run and its tags can be read when
     * show returns.
     */
    private ComposeView show(Function2<Object, Object, ?> content) {
        ComposeView screen = new ComposeView(activity);
        screens.add(screen);
        screen.setContent(content);
        idle(0);
        return screen;
    }

    /** The compositions end, so that later state changes elsewhere do not recompose them. */
    @After
    public void disposeScreens() {
        for (ComposeView screen : screens) {
            // Nested ComposeViews shown inside a screen are disposed first, then the screen
            // itself.
            for (ComposerImpl.Shown shown : screen.composer.shown) {
                if (shown.content instanceof ComposeView) {
                    ((ComposeView) shown.content).disposeComposition();
                }
            }
            screen.disposeComposition();
        }
    }

    /**
     * Tags come in the order the composer shows them; tests compare whole lists, so both order and
     * count matter.
     */
    private static List<String> tags(ComposerImpl composer) {
        List<String> tags = new ArrayList<>();
        composer.shown.forEach(shown -> tags.add(shown.tag));
        return tags;
    }

    /**
     * Returns the first entry with the tag; a missing tag fails with the list of tags that were
     * shown, so a wrong layout is easy to read.
     */
    private static ComposerImpl.Shown find(ComposerImpl composer, String tag) {
        return composer.shown.stream().filter(shown -> shown.tag.equals(tag)).findFirst()
                .orElseThrow(() -> new AssertionError(tag + " not shown in " + tags(composer)));
    }

    /** What the ad view of the outer screen shows: the web view and its controls. */
    private static ComposerImpl inner(ComposeView screen) {
        // The outer screen's "view" entry holds a ComposeView, whose own composer has the web
        // view, the countdown or close controls, and the privacy button.
        return ((ComposeView) find(screen.composer, "view").content).composer;
    }

    /** A call-to-action button the SDK hands the MRAID screen. */
    private static Function1<BoxScope, Unit> cta(String tag) {
        // Emits only its tag, with no content or click handler, so tests can see where each CTA
        // slot was placed.
        return box -> {
            ComposerImpl.current().emit(tag, null, null);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void webViewAdClosesOnlyOnceItsCountdownHasRun() {
        // The 2 is the countdown: the test idles one second twice before the close button appears.
        ComposeView screen = show(new WebViewRenderLambda(activity, webView, 2, onButton, onClose, renderer, null, onCloseShown, 0));
        assertEquals(List.of("webview", "countdown", "privacy"), tags(inner(screen)));
        // The countdown entry's content is the number of seconds left at the start.
        assertEquals(2, find(inner(screen), "countdown").content);

        // Back returns true while the countdown runs: it is consumed without closing.
        assertTrue(screen.composer.back());
        idle(1);
        assertTrue(screen.composer.back());
        // One second in, the countdown is still running, and neither close nor close-shown has
        // been reported.
        assertEquals(0, count("closed") + count("close shown"));

        // At two seconds the countdown gives way to the close button and its icon, and both
        // close-shown and the close button's rendering are reported.
        idle(1);
        assertEquals(List.of("webview", "close", "closeIcon", "privacy"), tags(inner(screen)));
        assertEquals(1, count("close shown"));
        assertTrue(heard.contains("close rendered"));
        // With the close button up, back closes the ad; clicking the close button then closes it
        // again, so the count reaches 2.
        screen.composer.back();
        assertEquals(1, count("closed"));
        find(inner(screen), "close").onClick.invoke();
        assertEquals(2, count("closed"));
    }

    @Test
    public void mraidContainerShowsWhatTheAdStateSaysAndClosesAtOnceWithoutCountdown() {
        Pipeline ad = new Pipeline();
        // The MRAID screen takes the ad's pipeline, whose state picks the content shown, and two
        // CTA slots.
        ComposeView screen = show(new WebViewAdLambda(activity, ad, webView, 0, onButton, onClose, renderer, null,
                cta("leading"), cta("trailing"), onCloseShown, 0, 0));
        // Before any ad state is set, only the container entry is shown.
        assertEquals(List.of("MraidAdContainerScreen"), tags(screen.composer));

        // Setting the state and idling recomposes the screen with the web view and both CTA slots.
        ad.adState.setValue(WebViewState.INSTANCE);
        idle(0);
        assertEquals(List.of("MraidAdContainerScreen", "view", "leading", "trailing"), tags(screen.composer));
        // The countdown is 0 here, so the close button shows at once and close-shown is reported
        // once.
        assertEquals(List.of("webview", "close", "closeIcon", "privacy"), tags(inner(screen)));
        assertEquals(1, count("close shown"));
        screen.composer.back();
        assertEquals(1, count("closed"));

        // Any object serves as the image; the test checks that the image entry receives this same
        // object.
        Object image = new Object();
        ad.adState.setValue(new StaticContentState(image));
        idle(0);
        assertEquals(List.of("MraidAdContainerScreen", "image", "leading", "trailing"), tags(screen.composer));
        assertSame(image, find(screen.composer, "image").content);
    }

    @Test
    public void privacyButtonOpensThePolicyAndANegativeCountdownEndsAtOnce() {
        j1_2 canClose = d0_2.C(false, c3_2.a);
        List<Object> closableWhenShown = new ArrayList<>();
        Function0<Unit> onShown = () -> {
            closableWhenShown.add(canClose.getValue());
            return Unit.INSTANCE;
        };
        // A countdown of -5 needs no waiting: the close button is present in the first
        // composition.
        ComposeView screen = show(new WebViewComposeLambda(webView, -5, canClose, onButton, onClose, onShown,
                Modifier.Companion, 0xFF000000L, AdCloseButtonKt.defaultAdCloseButton(), null, 1f, false, null, 0, 0, 0));
        assertEquals(List.of("webview", "close", "closeIcon", "privacy"), tags(screen.composer));
        // onShown fired once, and canClose was already true when it did, so the screen sets it
        // before reporting.
        assertEquals(List.of(true), closableWhenShown);

        // Clicking privacy starts an ACTION_VIEW activity whose data is the privacy entry's
        // content; the start is read back from the application's record of started activities.
        find(screen.composer, "privacy").onClick.invoke();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(find(screen.composer, "privacy").content, opened.getDataString());
    }

    @Test
    public void unseenWebViewHidesTheCloseIconButOnlyTheMraidScreenKeepsItsCloseRegion() {
        // Making the shared web view invisible before composing removes both the close icon and
        // the close region on this plain screen, even with a countdown of 0.
        webView.setVisibility(View.INVISIBLE);
        ComposeView plain = show(new WebViewRenderLambda(activity, webView, 0, onButton, onClose, renderer, null, onCloseShown, 0));
        assertEquals(List.of("webview", "privacy"), tags(inner(plain)));

        // The MRAID screen gets its own invisible web view, and its state is set before composing,
        // so its first composition already shows the web view.
        WebView unseen = new WebView(activity);
        unseen.setVisibility(View.INVISIBLE);
        Pipeline ad = new Pipeline();
        ad.adState.setValue(WebViewState.INSTANCE);
        ComposeView mraid = show(new WebViewAdLambda(activity, ad, unseen, 0, onButton, onClose, renderer, null, null, null, onCloseShown, 0, 0));
        // The close region stays without its icon, and clicking it still closes the ad.
        assertEquals(List.of("webview", "close", "privacy"), tags(inner(mraid)));
        find(inner(mraid), "close").onClick.invoke();
        assertEquals(1, count("closed"));
    }
}
