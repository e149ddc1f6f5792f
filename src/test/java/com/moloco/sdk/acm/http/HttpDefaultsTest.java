/*
 * Tests for HttpDefaults' static userAgent and its lazy default clients. userAgent is saved when
 * each test instance is built and restored afterwards, because a static change would leak into
 * later tests. The first test runs a send with a 20 ms backoff inside runBlocking and expects an
 * UncheckedIOException. Even so, the recorded request must carry the URL and the current user
 * agent. Each lazy value must hand back the same object on repeat reads.
 */
package com.moloco.sdk.acm.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

import java.io.UncheckedIOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpDefaultsTest {

    /**
     * Captured per test instance, before any test changes the static field.
     */
    private final String savedUserAgent = HttpDefaults.userAgent;

    @After
    public void restoreUserAgent() {
        HttpDefaults.userAgent = savedUserAgent;
    }

    @Test
    public void metricsPostsCarryTheDefaultUserAgentAfterTheirBackoff() {
        // Set before the service is built, so the request picks up this agent.
        HttpDefaults.userAgent = "MolocoSDK/test";
        HttpService service = new HttpService();

        // The backoff delay suspends the send; it resumes through its continuation and, offline,
        // fails once the request is made.
        assertThrows(UncheckedIOException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> service.send(20L, "https://metrics.example/v1/events", "{}", cont)));

        // The request is recorded even though sending it then failed.
        assertEquals(1, service.requests.size());
        HttpRequestBuilder request = service.requests.get(0);
        assertEquals("https://metrics.example/v1/events", request.getUrl().buildString());
        assertEquals("MolocoSDK/test", request.getHeaders().get("User-Agent"));

        Object backoff = HttpLazyDefaults.defaultBackoff.getValue();
        assertTrue(backoff instanceof HttpClient);
        // A second read returns the same instance, so the client is created once and cached.
        assertSame(backoff, HttpLazyDefaults.defaultBackoff.getValue());
    }

    @Test
    public void timeoutDefaultIsTheMetricsClientWithTheDefaultUserAgent() {
        HttpDefaults.userAgent = "MolocoSDK/test";

        Object client = HttpDefaults.defaultTimeout.getValue();

        assertTrue(client instanceof f_2);
        assertEquals("MolocoSDK/test", ((f_2) client).b);
        // Because the value is cached, the agent it holds is the one set when it was first created
        // in this process.
        assertSame(client, HttpDefaults.defaultTimeout.getValue());
    }
}
