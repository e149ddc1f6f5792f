package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument action that gives a value (Kotlin's Function2), so it also serves wherever Kotlin
 * takes a function of two arguments, such as a fold's operation or a lambda with a receiver and
 * one argument.
 */
public interface Invokable2 extends Function2<Object, Object, Object> {
}
