/*
 * Tests Exchange in two separate roles. As an HTTP exchange, it writes a request body or flushes
 * through a stub codec that fails with a chosen IOException. The tests then check noNewExchanges
 * and routeFailureCount on the connection, the finder's refused-stream count and the client's
 * failed routes. As an image callback around an ImageView, it puts a loaded bitmap on the view
 * with the given scale, background and filtering. It holds the view only weakly and lets no
 * exception from the view escape onSuccess.
 */
package app.media.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.media.d_2;
import android.view.View;
import android.widget.ImageView;

import app.overlay.ScaleMode;

import calls.ConnectionFinder;
import calls.HttpCall;
import calls.HttpClient;
import calls.HttpConnection;
import calls.RequestBodySink;

import codecs.HttpCodec;

import errors.StreamErrorCode;

import http.HttpEventListener;
import http.HttpRequest;
import http.HttpResponseBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rendering.RenderOptions;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    /**
     * An unresolved address, so no lookup is attempted. Several connections share it, so the
     * client's failed routes can be checked for this one entry.
     */
    private static final InetSocketAddress ROUTE = InetSocketAddress.createUnresolved("media.example", 443);

    /**
     * Shared by every call in a test, so failedRoutes gathers route failures from all of them.
     */
    private final HttpClient client = new HttpClient();
    /**
     * Compared by identity with the bitmap the view ends up showing.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

    /** A codec on the connection whose request body and flush fail with failure (when not null). */
    private static HttpCodec codec(HttpConnection connection, IOException failure) {
        return new HttpCodec() {
            @Override
            public HttpConnection getConnection() {
                return connection;
            }

            @Override
            public OutputStream createRequestBody(HttpRequest request, long contentLength) {
                return new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        // Each byte written throws the same failure object, so the tests can check
                        // by identity that it reaches the caller unchanged.
                        if (failure != null) {
                            throw failure;
                        }
                    }
                };
            }

            @Override
            public void flushRequest() throws IOException {
                if (failure != null) {
                    throw failure;
                }
            }

            @Override
            public HttpResponseBuilder readResponseHeaders(boolean expectContinue) {
                return new HttpResponseBuilder();
            }
        };
    }

    private Exchange exchange(HttpCall call, HttpConnection connection, IOException failure) {
        // Each exchange gets a fresh ConnectionFinder, so a finder's counts belong to that one
        // exchange.
        return new Exchange(call, new HttpEventListener() { }, new ConnectionFinder(), codec(connection, failure));
    }

    /** The request body of a call on the connection fails with the failure, as the sink reports it. */
    private ConnectionFinder sendBodyFailing(HttpConnection connection, IOException failure) throws IOException {
        Exchange exchange = exchange(new HttpCall(client), connection, failure);
        RequestBodySink sink = exchange.createRequestBody(new HttpRequest(() -> 3), false);
        // The sink passes on the codec's failure itself; the finder is returned so its
        // refused-stream count can be read.
        assertSame(failure, assertThrows(IOException.class, () -> sink.write(new byte[3], 0, 3)));
        return (ConnectionFinder) exchange.getFinder();
    }

    private void flushFailing(HttpCall call, HttpConnection connection, IOException failure) {
        assertSame(failure, assertThrows(IOException.class, () -> exchange(call, connection, failure).flushRequest2()));
    }

    @Test
    public void refusedStreamIsRetriedOnceOnTheSameConnection() throws Exception {
        // These tests give a connection a non-null second argument in the HTTP/2 cases and null
        // for http1.
        HttpConnection http2 = new HttpConnection(ROUTE, new Object());

        // The first REFUSED_STREAM is counted on its finder and leaves the connection open. The
        // second, from a new exchange with its own finder, closes the connection and counts one
        // route failure. The client's failed routes stay empty throughout.
        ConnectionFinder first = sendBodyFailing(http2, new StreamResetException(StreamErrorCode.REFUSED_STREAM));
        boolean closedAfterFirst = http2.noNewExchanges;
        sendBodyFailing(http2, new StreamResetException(StreamErrorCode.REFUSED_STREAM));

        assertEquals(1, first.refusedStreamCount);
        assertFalse(closedAfterFirst);
        assertTrue(http2.noNewExchanges);
        assertEquals(1, http2.routeFailureCount);
        assertTrue(client.failedRoutes.isEmpty());
    }

    @Test
    public void otherStreamResetsCloseTheConnectionUnlessTheCallWasCanceled() {
        HttpConnection forCanceled = new HttpConnection(ROUTE, new Object());
        HttpConnection forLive = new HttpConnection(ROUTE, new Object());
        HttpCall canceled = new HttpCall(client);
        // A CANCEL reset on a canceled call leaves its connection untouched. The same reset on a
        // live call closes the connection and counts a route failure.
        canceled.canceled = true;

        flushFailing(canceled, forCanceled, new StreamResetException(StreamErrorCode.CANCEL));
        flushFailing(new HttpCall(client), forLive, new StreamResetException(StreamErrorCode.CANCEL));

        assertFalse(forCanceled.noNewExchanges);
        assertEquals(0, forCanceled.routeFailureCount);
        assertTrue(forLive.noNewExchanges);
        assertEquals(1, forLive.routeFailureCount);
    }

    @Test
    public void connectionFailuresFailTheRouteOnlyBeforeAnySuccess() throws Exception {
        HttpConnection http1 = new HttpConnection(ROUTE, null);
        HttpConnection usedHttp2 = new HttpConnection(InetSocketAddress.createUnresolved("other.example", 443), new Object());
        HttpConnection streamFailure = new HttpConnection(ROUTE, new Object());
        // A completed exchange: its request body is closed and its response read to the end.
        Exchange done = exchange(new HttpCall(client), usedHttp2, null);
        RequestBodySink body = done.createRequestBody(new HttpRequest(() -> 1), false);
        body.write(7);
        body.close();
        // finish returns null, and the completed exchange raises usedHttp2's success count to 1.
        assertNull(done.finish(false, true, null));

        // Before any success, a plain IOException on http1 closes it and adds ROUTE to the
        // client's failed routes. After a success, a shutdown on usedHttp2 closes it without a
        // route failure. A stream IOException leaves streamFailure open and adds nothing, so
        // failedRoutes holds ROUTE exactly once.
        sendBodyFailing(http1, new IOException("reset by peer"));
        flushFailing(new HttpCall(client), usedHttp2, new ConnectionShutdownException());
        flushFailing(new HttpCall(client), streamFailure, new IOException("stream failed"));

        assertTrue(http1.noNewExchanges);
        assertEquals(1, http1.routeFailureCount);
        assertEquals(1, usedHttp2.successCount);
        assertTrue(usedHttp2.noNewExchanges);
        assertEquals(0, usedHttp2.routeFailureCount);
        assertTrue(client.failedRoutes.contains(ROUTE) && client.failedRoutes.size() == 1);
        // An HTTP/2 connection outlives a failure of one of its streams.
        assertFalse(streamFailure.noNewExchanges);
    }

    @Test
    public void loadedImageGoesOnTheView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        // With these arguments the view is expected to get adjustViewBounds, CENTER_CROP, a red
        // background and a bitmap paint with filtering on.
        new Exchange(new d_2(new String[0]), view, true, ScaleMode.Crop, Color.RED, new RenderOptions(true)).onSuccess(bitmap);

        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertSame(bitmap, drawable.getBitmap());
        assertTrue(drawable.getPaint().isFilterBitmap());
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        assertTrue(view.getAdjustViewBounds());
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
    }

    /**
     * The view is created inside this method so no local variable of the test keeps it reachable.
     * Afterwards only the weak reference and the exchange refer to it.
     */
    private Exchange pendingLoadFor(WeakReference<View>[] ref) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ref[0] = new WeakReference<>(view);
        return new Exchange(new d_2(new String[0]), view, false, null, null, null);
    }

    @Test
    public void imageCallbackHoldsTheViewWeaklyAndNeverFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView failing = new ImageView(context) {
            @Override
            public void setImageDrawable(Drawable drawable) {
                throw new IllegalStateException("view is being torn down");
            }
        };
        @SuppressWarnings("unchecked")
        WeakReference<View>[] ref = new WeakReference[1];
        Exchange pending = pendingLoadFor(ref);
        // Requests garbage collection up to 50 times, 20 ms apart, until the view is gone; it can
        // be collected only if the exchange holds it weakly.
        for (int i = 0; i < 50 && ref[0].get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }

        // The failing view throws from setImageDrawable, and onSuccess must not pass that on. The
        // pending exchange, whose view has been collected, must also return quietly.
        new Exchange(new d_2(new String[0]), failing, false, ScaleMode.Fit, null, null).onSuccess(bitmap);
        pending.onSuccess(bitmap);

        assertNull(ref[0].get());
    }
}
