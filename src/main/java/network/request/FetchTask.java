/*
 * Runs one of two jobs on a shared Request, chosen by mode. Mode 0 performs the HTTP call,
 * delivers a result or failure through the callback, reports status and headers to the listener,
 * and hands the connection to ConnectionUtils.closeQuietly on every path. Any other mode cancels:
 * it flags the request, drops its queued and running tasks, clears references and passes follow-up
 * work to Request.executor. The shared cancelled flag lets a cancel stop delivery in a running
 * mode 0.
 */
package network.request;

import android.os.SystemClock;

import timing.TimedRunnable;

import io.bidmachine.util.network.IllegalResponseException;
import io.bidmachine.util.network.RequestInDestroyedStateException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import app.gam.TaskRunner;
import app.storage.ResultListener;
import netutil.ConnectionUtils;
import tasks.AsyncTask2;
import tasks.CancelRegistry;
import tasks.Cancellable;
import urls.UrlBuilder;
import workdb.BufferedEvent;

public final class FetchTask extends AsyncTask2 {
    public final int mode;
    public final Request owner;

    public FetchTask(Request request, int i) {
        super();
        this.mode = i;
        this.owner = request;
    }

    @Override
    public final void run() {
        Request request = owner;
        switch (this.mode) {
            case 0: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Built with the start time; invoked before each delivery and again in finally, so
                // it runs on every path, early returns included.
                TimedRunnable timedRunnable = new TimedRunnable(request, elapsedRealtime, 2);
                HttpURLConnection openConnection = null;
                try {
                    openConnection = request.openConnection(new URL(UrlBuilder.build(request.baseUrl, request.params)));
                    AtomicBoolean cancelled = request.cancelled;
                    // Cancellation is checked before and after the blocking response read;
                    // returning here skips delivery and the listener, though finally still closes
                    // the connection.
                    if (cancelled.get()) {
                        return;
                    }
                    int responseCode = openConnection.getResponseCode();
                    if (cancelled.get()) {
                        return;
                    }
                    RequestCallback requestCallback = request.callback;
                    AtomicBoolean atomicBoolean = request.completed;
                    // 200 parses the body, 204 succeeds with null, and any other code, such as
                    // 404, fails with IllegalResponseException.
                    if (responseCode != 200) {
                        if (responseCode != 204) {
                            timedRunnable.invoke();
                            Request.fail(request, new IllegalResponseException(responseCode));
                        } else {
                            timedRunnable.invoke();
                            // The compareAndSet on completed lets only the first completion
                            // deliver, and a cancel seen at this point still suppresses onSuccess.
                            if (atomicBoolean.compareAndSet(false, true) && !cancelled.get() && requestCallback != null) {
                                requestCallback.onSuccess(null);
                            }
                        }
                    } else {
                        Object parse = null;
                        ResponseParser parser = request.parser;
                        if (parser != null) {
                            // Without a parser the success value is null, the same as for a 204.
                            parse = parser.parse(openConnection);
                        }
                        timedRunnable.invoke();
                        if (atomicBoolean.compareAndSet(false, true) && !cancelled.get() && requestCallback != null) {
                            requestCallback.onSuccess(parse);
                        }
                    }
                    // Reached for any response code, after fail for an error code, so the listener
                    // sees status and headers either way.
                    ResultListener resultListener = request.listener;
                    if (resultListener != null) {
                        resultListener.onResult(new BufferedEvent(Integer.valueOf(responseCode), openConnection.getHeaderFields(), 18));
                    }
                } catch (RequestInDestroyedStateException e) {
                    // The request was destroyed while running; nothing is reported.
                } catch (Throwable th) {
                    Request.fail(request, th);
                } finally {
                    timedRunnable.invoke();
                    ConnectionUtils.closeQuietly(openConnection);
                }
                return;
            }
            default:
                // Only the first cancel does the work; a request already flagged is left alone.
                if (!request.cancelled.get()) {
                    request.cancelled.set(true);
                    FetchTask fetchTask = request.queued;
                    if (fetchTask != null) {
                        Request.queue.remove(fetchTask);
                    }
                    request.queued = null;
                    fetchTask = request.task;
                    if (fetchTask != null) {
                        // The running task is unregistered only when both it and a cancellable are
                        // present.
                        Cancellable cancellable = request.cancellable;
                        if (cancellable != null) {
                            ((CancelRegistry) cancellable).unregister(fetchTask);
                        }
                    }
                    request.cancellable = null;
                    request.task = null;
                    request.result = null;
                    // Follow-up work runs on Request.executor after the references are cleared.
                    Request.executor.execute(new TaskRunner(request, 20));
                    return;
                }
                return;
        }
    }
}
