package net.melsatia;

import kotlin.jvm.functions.Function0;

import supplier.ValueSupplier;

/**
 * A log message that is built only when it is read: get runs the action and gives its value as
 * text. A failing action gives a line that names its failure instead.
 */
public final class DeferredMessage implements ValueSupplier {

    /** The path it was sent on: 4/5 primary, 0/1 default, 2/3 alternate; odd codes are tagged. */
    public final int code;
    public final Function0 action;

    public DeferredMessage(int code, Function0 action) {
        this.code = code;
        this.action = action;
    }

    @Override
    public Object get() {
        try {
            return String.valueOf(action.invoke());
        } catch (Exception e) {
            return "Log message invocation failed: " + e;
        }
    }
}
