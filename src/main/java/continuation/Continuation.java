package continuation;

/**
 * A computation waiting for the result of the step it is suspended in (the role of Kotlin's
 * Continuation in the app's own coroutine bodies).
 */
public interface Continuation {

    /**
     * Resumes with the step's result: its value, or a failure made by kotlin.ResultKt.createFailure.
     */
    void resumeWith(Object result);
}
