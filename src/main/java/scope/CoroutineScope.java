package scope;

/** The scope a coroutine body is started in, handed to the body as its first argument. */
public interface CoroutineScope {
}
