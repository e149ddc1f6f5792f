package functions;

import kotlin.jvm.functions.Function1;

/**
 * An action on one value that gives a value (Kotlin's Function1), so it also serves wherever
 * Kotlin takes a function of one argument.
 */
public interface Invokable extends Function1<Object, Object> {

    @Override
    Object invoke(Object value);
}
