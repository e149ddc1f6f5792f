package function;

/** A function of two arguments; usable wherever Kotlin takes a {@code (P1, P2) -> R}. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
