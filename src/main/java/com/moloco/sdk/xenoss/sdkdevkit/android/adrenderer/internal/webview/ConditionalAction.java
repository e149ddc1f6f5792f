/*
 * Wraps an action so that calling it invokes the action only when a Boolean MutableStateFlow
 * currently holds true, and returns Unit either way.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0
{
    public final Function0 $action;
    public final MutableStateFlow $condition;
    public final int variant;
    
    public ConditionalAction(final MutableStateFlow $condition, final Function0 $action, final int variant) {
        this.variant = variant;
        this.$condition = $condition;
        this.$action = $action;
    }
    
    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        final int variant = this.variant;
        final Function0 action = this.$action;
        final MutableStateFlow condition = this.$condition;
        // Every variant runs the action only while the flag is set.
        switch (variant) {
            case 0:
                // The flow is read afresh on each call, so a later change takes effect on the next
                // invoke; a null value throws NullPointerException on unboxing, and a non-Boolean
                // throws ClassCastException.
                if ((Boolean)condition.getValue()) {
                    action.invoke();
                }
                return unit;
            case 1:
                if ((Boolean)condition.getValue()) {
                    action.invoke();
                }
                return unit;
            case 2:
                if ((Boolean)condition.getValue()) {
                    action.invoke();
                }
                return unit;
            default:
                if ((Boolean)condition.getValue()) {
                    action.invoke();
                }
                return unit;
        }
    }
}
