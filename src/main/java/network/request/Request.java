package network.request;

import app.storage.ResultListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.time.Duration;

import tasks.Cancellable;

/**
 * One GET request: the URL is the base URL with the parameters added. Its fetch runs as a
 * {@link FetchTask} on the shared executor; the outcome reaches the callback once. Requests made
 * by a {@link RequestBuilder} are started with {@link #start} and may have a timeout.
 */
public final class Request {

    /** Tasks waiting for a thread of {@link #executor}. */
    public static final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    /** Runs the fetches and their follow-ups, on up to four threads. */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, queue);

    /** Runs the timeouts of started requests. */
    public static final ScheduledExecutorService timeouts = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "RequestTimeout");
        thread.setDaemon(true);
        return thread;
    });

    /** Start mode: the fetch waits its turn on {@link #executor}. */
    public static final int NORMAL = 0;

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

    /**
     * Milliseconds from {@link #start} after which the request is cancelled and fails with a
     * timeout, also the connect and read timeouts of its connection; null for none.
     */
    public Long timeoutMillis;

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
        if (timeoutMillis != null) {
            int timeout = (int) Math.min(Integer.MAX_VALUE, timeoutMillis);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
        }
        return connection;
    }

    /**
     * Queues the fetch on {@link #executor} (mode {@link #NORMAL}) and, with a timeout, schedules
     * the cancel that ends the request with a TimeoutException if it is still running then.
     */
    public void start(int mode) {
        FetchTask fetch = new FetchTask(this, 0);
        queued = fetch;
        executor.execute(fetch);
        if (timeoutMillis != null) {
            timeouts.schedule(new FetchTask(this, 1), timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    /** The time from the start of the fetch to its response, or null before the response. */
    public Duration getExecutionTime() {
        return Durations.ofMillis(elapsedMs);
    }

    /** Ends the request with the failure, unless it has already ended or been cancelled. */
    public static void fail(Request request, Throwable throwable) {
        request.finish(false, new ErrorResult(throwable));
    }

    /**
     * Ends the request with the error, once. A cancelled request is told only when
     * evenIfCancelled is set, as for a timeout that cancelled it; an end that tells nobody does not
     * use up the once, so the timeout's report still arrives.
     */
    public void finish(boolean evenIfCancelled, ErrorResult error) {
        if ((evenIfCancelled || !cancelled.get()) && completed.compareAndSet(false, true) && callback != null) {
            callback.onFailure(error);
        }
    }
}
