package functions;

import kotlin.jvm.functions.Function0;

/**
 * An action that gives a value when run (Kotlin's Function0), so a producer also serves wherever
 * Kotlin takes a function without arguments, such as a lazy value's initializer.
 */
public interface Producer extends Function0<Object> {

    /** Runs the action and gives its value; null for an action that has none. */
    @Override
    Object invoke();
}
