/*
 * Composable content that draws the state's rendered ad with a volume toggle. invoke unboxes the
 * changed flags and, unless the group is skipped, builds ClickCallbacks from the single onClick.
 * It also builds a toggle painter from the volume-off and volume-up drawables through
 * CoroutineUtils.muteToggleButton, and an IconContent slot around NativeAdIcons.volumeIconPainter.
 * It then passes all of these, together with theme and colors, to CoroutineUtils.renderAdContent.
 * Each of the two helper calls sits between a U call and a q(false) call on the composer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.dream.onet.dragon.puzzle.R;
import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererColors;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderedAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ClickCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.IconContent;

import ds.e0_2;

import kotlin.Unit;

import io.bidmachine.h1_2;

import k1.m_2;

import p1.q_2;

import z0.Composer;
import z0.ComposerImpl;

public final class VolumeToggleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final NativeAdState state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final m_2 theme;
    public final RendererColors colors;

    public VolumeToggleContent(NativeAdState state, kotlin.jvm.functions.Function0 onClick, m_2 theme, RendererColors colors) {
        this.state = state;
        this.onClick = onClick;
        this.theme = theme;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int i = ((Number) changed).intValue();
        // Renders unless the composer allows skipping this group.
        if ((i & 3) != 2 || !((ComposerImpl) composer).x()) {
            // renderedAd is read from state on every run rather than captured at construction.
            RenderedAd renderedAd = this.state.renderedAd;
            long color = q_2.b;
            kotlin.jvm.functions.Function0 callback = this.onClick;
            // The same onClick fills all three slots, so each of them runs the same action.
            ClickCallbacks callbacks = new ClickCallbacks(callback, callback, callback);
            ((ComposerImpl) composer).U(-1062465295);
            ComposerImpl composer2 = (ComposerImpl) composer;
            g1.f_2 volumeIconPainter = CoroutineUtils.muteToggleButton(
                    0L,
                    0L,
                    0L,
                    k1.a.a,
                    null,
                    q_2.d,
                    e0_2.v(R.drawable.moloco_twotone_volume_off_24, composer2),
                    e0_2.v(R.drawable.moloco_twotone_volume_up_24, composer2),
                    composer2,
                    559
            );
            ((ComposerImpl) composer).q(false);
            g1.f_2 iconPainter = NativeAdIcons.volumeIconPainter;
            int i2 = ComposeDefaults.stability;
            ((ComposerImpl) composer).U(718660168);
            g1.f_2 contentSlot = h1_2.E0(composer, 1901828083, new IconContent(iconPainter));
            ((ComposerImpl) composer).q(false);
            // theme and colors come from the constructor. Every other argument besides the built
            // painter, callbacks and icon slot is a literal or null.
            CoroutineUtils.renderAdContent(renderedAd, theme, color, volumeIconPainter, null, null, null, null, callbacks, null, null, contentSlot, colors, false, composer, 818110848, 0, 9280);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
