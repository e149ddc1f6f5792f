/*
 * Tests VolumeToggleContent and ComposableLambdaWrapper by invoking them with a ComposerImpl that
 * records each emitted element in shown, with its tag, content and onClick. Each composition gets
 * a fresh composer, so its list holds only that pass. The tests cover the elements shown and which
 * of them call onClick. They also cover the mute toggle and icon, skipping when the composer
 * skips, and the wrapper choosing its content by kind.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dream.onet.dragon.puzzle.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererColors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderedAd;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import k1.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q0.p0_2;

import z0.ComposerImpl;

/**
 * The native ad's video view with its volume toggle, composed on the Compose stand-in: what a
 * composition shows is its list of elements.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeToggleContentTest {

    /**
     * Counts calls to the content's onClick. The mute element must not add to it.
     */
    private final List<String> clicks = new ArrayList<>();
    private final Function0<Unit> onClick = () -> {
        clicks.add("click");
        return Unit.INSTANCE;
    };

    private static ComposerImpl composer() {
        return new ComposerImpl(RuntimeEnvironment.getApplication());
    }

    private static List<String> tags(ComposerImpl composer) {
        List<String> tags = new ArrayList<>();
        for (ComposerImpl.Shown shown : composer.shown) {
            tags.add(shown.tag);
        }
        return tags;
    }

    private static ComposerImpl.Shown element(ComposerImpl composer, String tag) {
        for (ComposerImpl.Shown shown : composer.shown) {
            if (shown.tag.equals(tag)) {
                return shown;
            }
        }
        // A missing element fails the test with its tag instead of returning null.
        throw new AssertionError("not shown: " + tag);
    }

    /**
     * The mute element's content is a Drawable, and Robolectric's shadow reports the resource id
     * it was created from.
     */
    private static int iconOf(ComposerImpl composer) {
        return shadowOf((Drawable) element(composer, "mute").content).getCreatedFromResId();
    }

    @Test
    public void videoShowsWithMuteToggleAndEveryClickSlotCallsOnClick() {
        NativeAdState state = new NativeAdState();
        state.renderedAd = new RenderedAd(new VastData("<VAST/>", "https://cdn.example/ad.mp4"), true);
        // The rendered ad starts muted, so the first icon is volume off.
        VolumeToggleContent content = new VolumeToggleContent(state, onClick, k_2.a, new RendererColors(0xFFFFFFFFL, 0xFF000000L));
        ComposerImpl first = composer();

        content.invoke(first, 0);

        // The elements are emitted in this order on every full composition.
        assertEquals(List.of("media", "mute", "cta", "icon"), tags(first));
        assertSame(state.renderedAd, element(first, "media").content);
        assertEquals("Ad", element(first, "icon").content);
        assertEquals(R.drawable.moloco_twotone_volume_off_24, iconOf(first));
        element(first, "media").onClick.invoke();
        element(first, "cta").onClick.invoke();
        element(first, "icon").onClick.invoke();
        assertEquals(3, clicks.size());

        // The mute click flips state.renderedAd.muted and does not count as an onClick.
        element(first, "mute").onClick.invoke();
        ComposerImpl second = composer();
        // A second composition is needed to see the new icon, because the first composer's list
        // was already recorded.
        content.invoke(second, 0);

        assertTrue(!state.renderedAd.muted);
        assertEquals(R.drawable.moloco_twotone_volume_up_24, iconOf(second));
        assertEquals(3, clicks.size());
    }

    @Test
    public void unchangedGroupIsSkippedOnlyWhileTheComposerSkips() {
        NativeAdState state = new NativeAdState();
        state.renderedAd = new RenderedAd(new VastData("<VAST/>", "https://cdn.example/ad.mp4"), true);
        VolumeToggleContent content = new VolumeToggleContent(state, onClick, k_2.a, new RendererColors(0, 0));
        ComposerImpl skipping = composer();
        skipping.skipping = true;
        ComposerImpl composing = composer();

        // With the same changed value 2, the skipping composer emits nothing while the composing
        // one emits all four elements.
        content.invoke(skipping, 2);
        content.invoke(composing, 2);

        assertTrue(skipping.shown.isEmpty());
        assertEquals(4, composing.shown.size());
    }

    @Test
    public void wrapperCallsItsContentByKind() {
        List<Object> calls = new ArrayList<>();
        Function3<Object, Object, Object, Object> scoped = (modifier, composer, changed) -> {
            calls.add(modifier);
            ((ComposerImpl) composer).emit("scoped", null, null);
            return Unit.INSTANCE;
        };
        Function2<Object, Object, Object> plain = (composer, changed) -> {
            ((ComposerImpl) composer).emit("plain", null, null);
            return Unit.INSTANCE;
        };
        ComposerImpl composer = composer();

        // Kinds 0 and 1 call the three-argument content with a modifier, kind 2 the two-argument
        // one.
        new ComposableLambdaWrapper(scoped, 0).invoke(composer, 0);
        new ComposableLambdaWrapper(scoped, 1).invoke(composer, 0);
        new ComposableLambdaWrapper(plain, 2).invoke(composer, 0);
        composer.skipping = true;
        // With the composer skipping and changed 2, the plain content is not called, so only three
        // tags are recorded.
        new ComposableLambdaWrapper(plain, 2).invoke(composer, 2);

        assertEquals(List.of("scoped", "scoped", "plain"), tags(composer));
        for (Object modifier : calls) {
            assertSame(k_2.a, ((p0_2) modifier).base);
        }
    }
}
