/*
 * Base class for callbacks whose visit receives a value and a coroutine Continuation.
 */
package sequence;

import kotlin.coroutines.Continuation;

public abstract class Visitor {
    public abstract void visit(Object value, Continuation context);
}
