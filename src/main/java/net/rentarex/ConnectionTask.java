/*
 * A cancellable Runnable that, run as a QueuedTask, either executes an Action payload or performs
 * an HTTP request and reports the outcome. Kind 0 runs the action and sends any throwable to
 * ErrorReporter; any other kind treats the payload as an HttpRequest, opens a connection and
 * delivers the body for 200 or null for 204. Other response codes and thrown errors reach the
 * request's listener as a RequestException, and the connection is disconnected on every path that
 * follows opening it.
 */
package net.rentarex;

import action.Action;

import common.Utils;

import connection.ConnectionReader;

import errors.Errors;

import exception.RequestException;

import http.HttpRequest;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import listener.RequestListener;

import monitor.NetworkMonitor;

import ok.ErrorReporter;

import task.Cancellable;

import worker.QueuedTask;

public abstract class ConnectionTask implements Runnable, Cancellable {

    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    @Override
    public final void setCancelled(boolean cancelled) {
        this.cancelled.set(cancelled);
    }

    @Override
    public final void run() {
        // The flag is checked only here, so cancelling after the task starts does not stop a
        // running action or request.
        if (cancelled.get()) return;
        // Every instance that runs must be a QueuedTask, or this cast throws.
        QueuedTask task = (QueuedTask) this;
        int kind = task.kind;
        Object payload = task.payload;
        switch (kind) {
            case 0:
                try {
                    ((Action) payload).execute();
                    return;
                } catch (Throwable throwable) {
                    ErrorReporter.report(throwable);
                    return;
                }
            default:
                HttpRequest request = (HttpRequest) payload;
                NetworkMonitor networkMonitor = HttpRequest.monitor;
                RequestListener callback = request.listener;
                HttpURLConnection connection = null;
                try {
                    connection = request.openConnection(HttpRequest.buildUrl(request.address, request.parameters));
                    int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        // With no result handler the body is never read; deliver gets null just as
                        // for a 204.
                        if (request.resultHandler == null) {
                            request.deliver(null);
                        } else {
                            try {
                                request.deliver(ConnectionReader.readBody(connection));
                            } catch (Throwable throwable) {
                                // A failure while reading or delivering the body goes to the
                                // listener without being rethrown, so the disconnect below still
                                // runs.
                                RequestException error = Errors.wrap(throwable);
                                if (callback != null) {
                                    callback.onError(error);
                                }
                            }
                        }
                    } else if (responseCode == 204) {
                        request.deliver(null);
                    } else {
                        // Example: a 404 whose message is Not Found reports "Server response code
                        // - 404 Not Found".
                        RequestException error = new RequestException("Server response code - " + responseCode + " " + connection.getResponseMessage());
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                } catch (Throwable e) {
                    try {
                        RequestException error = Errors.wrap(e);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    } finally {
                        // Runs even if the listener throws; connection is still null here when
                        // opening the connection failed.
                        Utils.disconnectQuietly(connection);
                    }
                    return;
                }
                Utils.disconnectQuietly(connection);
        }
    }
}
