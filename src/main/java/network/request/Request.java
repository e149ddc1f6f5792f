package network.request;

import app.storage.ResultListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.Cancellable;

/**
 * One GET request: the URL is the base URL with the parameters added. Its fetch runs as a
 * {@link FetchTask} on the shared executor; the outcome reaches the callback once.
 */
public final class Request {

    /** Tasks waiting for a thread of {@link #executor}. */
    public static final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    /** Runs the fetches and their follow-ups, on up to four threads. */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, queue);

    static {
        executor.allowCoreThreadTimeOut(true);
    }

    public final String baseUrl;
    /** Query parameters added to the base URL; may be null or empty. */
    public final Map<String, String> params;
    /** Reads a 200 response; without one the body is not read. */
    public final ResponseParser parser;
    public final RequestCallback callback;

    /** Told the status code and headers of each response; may be null. */
    public ResultListener listener;

    /** Set once the request is cancelled; a cancelled request delivers nothing further. */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /** Set by the first outcome, so the callback is told once. */
    public final AtomicBoolean completed = new AtomicBoolean();

    /** The fetch task while it waits in {@link #queue}. */
    public FetchTask queued;
    /** The fetch task while it runs, registered with {@link #cancellable}. */
    public FetchTask task;
    /** Where the running task is registered. */
    public Cancellable cancellable;
    /** The pending result of the submitted fetch. */
    public Future<?> result;

    /** Milliseconds from the start of the fetch to its response; -1 until then. */
    public volatile long elapsedMs = -1L;

    public Request(String baseUrl, Map<String, String> params, ResponseParser parser, RequestCallback callback) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.parser = parser;
        this.callback = callback;
    }

    /** Opens a GET connection to the URL. */
    public HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        return connection;
    }

    /** Ends the request with the failure, unless it has already ended or been cancelled. */
    public static void fail(Request request, Throwable throwable) {
        request.finish(false, new ErrorResult(throwable));
    }

    /**
     * Ends the request with the error, once. A cancelled request is told only when
     * evenIfCancelled is set, as for a timeout that cancelled it.
     */
    public void finish(boolean evenIfCancelled, ErrorResult error) {
        if (completed.compareAndSet(false, true) && (evenIfCancelled || !cancelled.get()) && callback != null) {
            callback.onFailure(error);
        }
    }
}
