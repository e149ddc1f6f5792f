package function;

/** A function of no arguments; usable wherever Kotlin takes a {@code () -> R}. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
