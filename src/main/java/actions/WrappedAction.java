package actions;

import kotlin.jvm.functions.Function0;

/** Runs a wrapped action (kind 1, the one kind made here). */
public final class WrappedAction implements Function0<Object> {

    public final int kind;
    public final Function0<?> action;

    public WrappedAction(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
