package lambdas;

import android.view.inputmethod.BaseInputConnection;

import app.textinput.TextInputSession;

import kotlin.jvm.functions.Function0;

/**
 * Lambdas without arguments that R8 merged into one class; variant picks which. Variant 15 makes
 * the plain input connection of a TextInputSession's view (owner), one that is not an editor.
 */
public final class MultiLambda implements Function0<Object> {

    private final Object owner;
    private final int variant;

    public MultiLambda(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 15) {
            return new BaseInputConnection(((TextInputSession) owner).getView(), false);
        }
        throw new IllegalStateException("Unknown lambda variant " + variant);
    }
}
