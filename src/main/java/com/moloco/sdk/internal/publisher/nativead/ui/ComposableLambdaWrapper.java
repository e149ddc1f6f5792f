/*
 * Adapts a stored lambda to the two-argument Function2 shape a composer calls, with kind choosing
 * how the lambda is run. invoke unboxes the changed flags and passes them to renderContent. For
 * kind 0, renderContent calls the Function3 with a p0_2.a value, the composer and 6. Kind 1 wraps
 * the same lambda in a new kind-0 wrapper via h1_2.E0 and hands that to xd.e_2.b. Any other kind
 * calls the Function2 with the composer and 0.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;

import io.bidmachine.h1_2;

import q0.p0_2;

import z0.Composer;
import z0.ComposerImpl;

/**
 * kind chooses how content is called. For 0 and 1 it must be a Function3, and for any other value a
 * Function2. A mismatch throws ClassCastException.
 */
public final class ComposableLambdaWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final kotlin.Function content;

    public ComposableLambdaWrapper(kotlin.Function content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    // Each branch skips its group when the composer reports nothing changed.
    public final void renderContent(Composer composer, int i) {
        int i2 = this.kind;
        kotlin.Function lambda = this.content;
        switch (i2) {
            case 0:
                // Only the low two bits are tested, and the composer is consulted only when they
                // equal 2. For example, i = 6 gives 6 & 3 = 2 and may skip, while i = 7 gives 3
                // and always runs the lambda.
                if ((i & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.O();
                        return;
                    }
                }
                ((kotlin.jvm.functions.Function3) lambda).invoke(p0_2.a(k1.k_2.a), composer, 6);
                return;
            case 1:
                if ((i & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.O();
                        return;
                    }
                }
                // The lambda is not called directly here. It runs one level down as a kind-0
                // wrapper, so it still receives the p0_2.a value and 6.
                xd.e_2.b(null, null, null, h1_2.E0(composer, -964093233, new ComposableLambdaWrapper((kotlin.jvm.functions.Function3) lambda, 0)), composer, 3072, 7);
                return;
            default:
                if ((i & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.O();
                        return;
                    }
                }
                ((kotlin.jvm.functions.Function2) lambda).invoke(composer, 0);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        // All three cases behave the same; kind only matters inside renderContent.
        switch (i) {
            case 0:
                // changed arrives boxed, and a value that is not a Number throws
                // ClassCastException.
                int i2 = ((Number) changed).intValue();
                renderContent((Composer) obj, i2);
                return unit;
            case 1:
                int i3 = ((Number) changed).intValue();
                renderContent((Composer) obj, i3);
                return unit;
            default:
                int i4 = ((Number) changed).intValue();
                renderContent((Composer) obj, i4);
                return unit;
        }
    }
}
