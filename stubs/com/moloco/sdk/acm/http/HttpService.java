// Stand-in for the HTTP service of the Moloco SDK's metrics library (ACM), an ad SDK that cannot be
// had here. There is no network in this build: each request is built and kept, never sent.
package com.moloco.sdk.acm.http;

import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HttpMethod;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * Posts to the metrics server. Without a network, a post is kept in {@link #requests} and fails as
 * it would on a device that is offline.
 */
public final class HttpService {

    /** The requests asked for, oldest first. */
    public final List<HttpRequestBuilder> requests =
            Collections.synchronizedList(new ArrayList<>());

    /**
     * Posts the body to the URL at once (a suspend function; HttpContinuation is its state). Fails
     * as {@link #send} does.
     */
    public Object fetch(String url, String body, Continuation completion) {
        HttpContinuation state;
        if (completion instanceof HttpContinuation
                && (((HttpContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (HttpContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HttpContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.label = 1;
                Object sent = send(0L, url, body, state);
                if (sent == suspended) {
                    return suspended;
                }
                return sent;
            case 1:
                ResultKt.throwOnFailure(state.result);
                return state.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Waits delayMillis (the backoff before a retry), then posts the body to the URL with the
     * user agent of {@link HttpDefaults} (a suspend function; HttpResumeContinuation keeps the
     * request while it waits). The request is kept in {@link #requests}; with no network it then
     * fails with an UncheckedIOException.
     */
    public Serializable send(long delayMillis, String url, String body, Continuation completion) {
        HttpResumeContinuation state;
        if (completion instanceof HttpResumeContinuation
                && (((HttpResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (HttpResumeContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HttpResumeContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                HttpRequestBuilder request = new HttpRequestBuilder();
                HttpRequestKt.url(request, url);
                request.setMethod(HttpMethod.Companion.getPost());
                if (HttpDefaults.userAgent != null) {
                    request.getHeaders().append("User-Agent", HttpDefaults.userAgent);
                }
                request.setBody(body);
                state.currentService = this;
                state.request = request;
                state.label = 1;
                if (DelayKt.delay(delayMillis, state) == suspended) {
                    return (Serializable) suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        HttpRequestBuilder request = state.request;
        state.currentService.requests.add(request);
        throw new UncheckedIOException(new IOException(
                "No network: the request to " + request.getUrl().buildString() + " was not sent"));
    }
}
