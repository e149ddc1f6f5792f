package coroutinecontext;

import app.callbacks2.SwitchFunction2;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context of two or more elements (what Kotlin's own, internal, CombinedContext is):
 * the outermost element and the context left inside it. Lookups try the outermost element first;
 * a fold visits the inner context first and the outermost element last.
 */
public final class CombinedExecutionContext implements CoroutineContext, Serializable {

    /** The outermost element. */
    public final Element element;

    /** The rest of the context, never empty. */
    public final CoroutineContext left;

    public CombinedExecutionContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        CombinedExecutionContext current = this;
        while (true) {
            E found = current.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(current.left instanceof CombinedExecutionContext)) {
                return current.left.get(key);
            }
            current = (CombinedExecutionContext) current.left;
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    /** The context without the element of key; this same context when it has none. */
    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedExecutionContext(element, newLeft);
    }

    /**
     * This context with the elements of context added, each replacing one of the same key; a
     * continuation interceptor stays outermost (SwitchFunction2's opcode 13 adds each element).
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) context.fold(this, new SwitchFunction2(13));
    }

    /** The elements, innermost first, such as "[A, B]". */
    @Override
    public String toString() {
        return "[" + fold("", new SwitchFunction2(12)) + "]";
    }
}
