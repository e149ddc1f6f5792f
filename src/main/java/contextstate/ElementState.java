package contextstate;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * What a coroutine's thread-context elements changed on the current thread: for each element that
 * updated the thread (in the order they were updated), the element and the old state its update
 * gave back, so that each can be restored afterwards. SwitchFunction2's opcode 20 fills it in a
 * fold over the context.
 */
public final class ElementState {

    /** The context whose elements update the thread. */
    public final CoroutineContext context;

    /** The old states, one per updated element. */
    public final Object[] values;

    /** The elements that updated the thread. */
    public final ThreadContextElement<?>[] elements;

    /** How many elements have been recorded so far. */
    public int index;

    /** Room for count elements of context. */
    public ElementState(CoroutineContext context, int count) {
        this.context = context;
        this.values = new Object[count];
        this.elements = new ThreadContextElement<?>[count];
    }
}
