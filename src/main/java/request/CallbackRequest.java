package request;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.e_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import network.request.ErrorResult;
import network.request.RequestCallback;

/**
 * Work run on an executor whose outcome reaches the callback on the main thread (e_2 action 24):
 * onSuccess with the result, or onFailure with what the work threw. A cancelled request delivers
 * nothing.
 */
public final class CallbackRequest {

    public final Callable<?> work;
    public final RequestCallback callback;
    public volatile RequestState currentState = RequestState.Idle;
    public volatile Object requestResult;
    public volatile ErrorResult errorResult;
    private volatile boolean canceled;
    /** The running work, until its outcome is delivered. */
    private volatile Future<?> future;

    public CallbackRequest(Callable<?> work, RequestCallback callback) {
        this.work = work;
        this.callback = callback;
    }

    public void request(ExecutorService executor) {
        currentState = RequestState.Running;
        future = executor.submit(() -> {
            try {
                requestResult = work.call();
                currentState = RequestState.Success;
            } catch (Exception e) {
                errorResult = new ErrorResult(e);
                currentState = RequestState.Failure;
            }
            new Handler(Looper.getMainLooper()).post(new e_2(this));
        });
    }

    /** Stops the work if it still runs; nothing is delivered afterwards. */
    public void cancel() {
        canceled = true;
        Future<?> running = future;
        if (running != null) {
            running.cancel(true);
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The outcome is being delivered: the finished work is let go. */
    public static void _access$100(CallbackRequest request) {
        request.future = null;
    }
}
