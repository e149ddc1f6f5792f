/*
 * Kotlin coroutine continuation for the suspending TopicsManagerBase.getTopics. On resume it
 * stores the result, marks the label as resumed and re-enters getTopics with itself, so the saved
 * state lets that function continue where it suspended.
 */
package app.topics;

public final class TopicsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TopicsManagerBase client;
    public TopicsManagerBase manager;
    public Object result;
    /**
     * Suspension state for getTopics; the sign bit marks a resumed call.
     */
    public int label;

    public TopicsContinuation(TopicsManagerBase client, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as being resumed
        this.label |= Integer.MIN_VALUE;
        return TopicsManagerBase.getTopics(this.client, null, this);
    }
}
