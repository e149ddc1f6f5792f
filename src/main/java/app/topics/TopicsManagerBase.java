package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Asks the system's Topics service for the caller's interest topics.
 */
public class TopicsManagerBase {

    public final TopicsManager mTopicsManager;

    public TopicsManagerBase(TopicsManager topicsManager) {
        this.mTopicsManager = topicsManager;
    }

    /**
     * The suspending call: gives the topics as a List of Topic, or COROUTINE_SUSPENDED while the
     * service answers; the answer then resumes completion. The request is read on the first
     * entry only; resumption passes null.
     */
    public static Object getTopics(TopicsManagerBase client, GetTopicsRequest request, Continuation completion) {
        TopicsContinuation continuation;
        if (completion instanceof TopicsContinuation
                && (((TopicsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (TopicsContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new TopicsContinuation(client, completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                continuation.manager = client;
                continuation.label = 1;
                result = client.request(request, continuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return convertResponse((GetTopicsResponse) result);
    }

    /**
     * Hands the request to the service; the service's answer or error resumes the continuation.
     */
    private Object request(GetTopicsRequest request, Continuation continuation) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        mTopicsManager.getTopics(request, Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>() {
            @Override
            public void onResult(GetTopicsResponse response) {
                safe.resumeWith(response);
            }

            @Override
            public void onError(Exception error) {
                safe.resumeWith(ResultKt.createFailure(error));
            }
        });
        return safe.getOrThrow();
    }

    /**
     * The service's topics as the app's Topic values, in the service's order.
     */
    public static List<Topic> convertResponse(GetTopicsResponse response) {
        List<Topic> topics = new ArrayList<>();
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            topics.add(new Topic(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }
        return topics;
    }
}
