package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument action that gives a value (Kotlin's Function1), so it also serves wherever Kotlin
 * takes a function of one argument.
 */
public interface Invokable1 extends Function1<Object, Object> {
}
