/*
 * Saved state of one suspended ImageLoader.load call; label, state and the Semaphore in source
 * persist across a suspension.
 */
package app.images;

/**
 * Continuation state for the suspending {@link ImageLoader#load} call.
 */
public final class ResumableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public kotlinx.coroutines.sync.Semaphore source;
    public int label;
    public Object state;
    public final ImageLoader owner;

    public ResumableContinuation(ImageLoader owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then reenters load with this same object.
        label = label | -2147483648;
        return owner.load(this);
    }

}
