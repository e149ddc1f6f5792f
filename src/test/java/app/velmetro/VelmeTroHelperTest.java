/*
 * Tests VelmeTroHelper's static helpers against a local HTTP server that is started before and
 * stopped after each test. /track echoes the method, Content-Type, X-Key and body back in one
 * line, so a single string comparison checks what the helper sent. /missing answers 404 with fixed
 * text. The remaining tests cover gzip compression, the shared registry, parsing of tracker and
 * native asset JSON, tracker lookup by event, and reward forwarding.
 */
package app.velmetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.moloco.sdk.internal.publisher.nativead.model.a;
import com.moloco.sdk.internal.publisher.nativead.model.b;
import com.moloco.sdk.internal.publisher.nativead.model.c_2;
import com.moloco.sdk.internal.publisher.nativead.model.d_2;
import com.moloco.sdk.internal.publisher.nativead.model.e_2;
import com.moloco.sdk.internal.publisher.nativead.model.f_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.d0_2;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VelmeTroHelperTest {

    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url is built from the port it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A header absent from the request gives null from getFirst, which the concatenation
            // turns into the text null.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + exchange.getRequestHeaders().getFirst("X-Key") + " " + body).getBytes(StandardCharsets.UTF_8);
            // The length passed must be the byte count of the answer, since sendResponseHeaders
            // sets Content-Length from it.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/missing", exchange -> {
            byte[] answer = "no such endpoint".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postSendsTheBodyAndReadsTheAnswer() {
        // The content type and the X-Key header from the map are expected to reach the server with
        // the body unchanged.
        k.e_2 response = VelmeTroHelper.postRequest(url + "/track", "{\"e\":1}", "application/json", Map.of("X-Key", "k1"));

        // A 200 answer is expected in b, the echoed line in e, and nothing in h.
        assertEquals(200, response.b);
        assertEquals("POST application/json k1 {\"e\":1}", response.e);
        assertNull(response.h);
    }

    @Test
    public void errorStatusPutsTheBodyInTheErrorAndAFailedConnectionKeepsItsException() {
        // Null content type and null header map are accepted by postRequest.
        k.e_2 notFound = VelmeTroHelper.postRequest(url + "/missing", "x", null, null);
        // Stopping the server before the second call makes the connection fail, so that call takes
        // the exception path instead of returning an HTTP status.
        server.stop(0);
        k.e_2 refused = VelmeTroHelper.postRequest(url + "/track", "x", null, null);

        // For the 404 the server's text is expected in f with e null. For the refused call, h
        // holds the exception and f carries its message.
        assertEquals(404, notFound.b);
        assertEquals("no such endpoint", notFound.f);
        assertNull(notFound.e);
        assertNotNull(refused.h);
        assertEquals(refused.h.getMessage(), refused.f);
    }

    @Test
    public void gzipRoundTrips() throws Exception {
        // "events" repeated 100 times is 600 bytes of repeating text. The compressed form must be
        // shorter, and GZIPInputStream must give back the exact bytes.
        byte[] data = "events".repeat(100).getBytes(StandardCharsets.UTF_8);

        byte[] compressed = VelmeTroHelper.compressGzip(data);

        assertTrue(compressed.length < data.length);
        assertArrayEquals(data, new GZIPInputStream(new ByteArrayInputStream(compressed)).readAllBytes());
    }

    @Test
    public void registryIsOneSession() {
        // Two calls must return the identical object.
        assertSame(VelmeTroHelper.getRegistry(), VelmeTroHelper.getRegistry());
    }

    @Test
    public void trackersAndAssetsAreReadFromTheirJson() throws Exception {
        // The second tracker has no url key and is still parsed, with url null.
        List<f_2> trackers = VelmeTroHelper.parseTrackers(new JSONArray(
                "[{\"event\":1,\"method\":2,\"url\":\"https://t/imp\"},{\"event\":2,\"method\":1}]"));
        // Of the six entries, four carry an id and one of title, img, video or data. The fifth has
        // no id and the sixth has an id but no asset body, and neither is expected in the result,
        // hence a size of 4.
        List<e_2> assets = VelmeTroHelper.parseNativeAssets(new JSONArray("["
                + "{\"id\":1,\"required\":1,\"title\":{\"text\":\"Play now\",\"len\":20}},"
                + "{\"id\":2,\"img\":{\"url\":\"https://i/icon.png\",\"w\":64}},"
                + "{\"id\":3,\"video\":{\"vasttag\":\"<VAST/>\"}},"
                + "{\"id\":4,\"required\":2,\"data\":{\"value\":\"4.5\"}},"
                + "{\"title\":{\"text\":\"no id\"}},"
                + "{\"id\":6}]"));

        assertEquals("https://t/imp", trackers.get(0).url);
        assertNull(trackers.get(1).url);
        assertEquals(4, assets.size());
        // Each asset kind comes back as a different class. required 1 reads as true and required 2
        // as false.
        assertEquals("Play now", ((c_2) assets.get(0)).title);
        assertTrue(assets.get(0).required);
        assertEquals("https://i/icon.png", ((b) assets.get(1)).url);
        assertEquals("<VAST/>", ((d_2) assets.get(2)).vastTag);
        assertEquals("4.5", ((a) assets.get(3)).value);
        assertTrue(!assets.get(3).required);
        // A null array yields an empty list rather than an exception.
        assertTrue(VelmeTroHelper.parseTrackers(null).isEmpty());
    }

    @Test
    public void eventUrlsComeFromItsTrackers() {
        d0_2 start = new d0_2();
        LinkedHashMap<d0_2, List<c0_2>> trackers = new LinkedHashMap<>();
        trackers.put(start, List.of(new c0_2("https://t/start"), new c0_2("https://t/start2")));

        // URLs come back in the order of the tracker list. A new d0_2 that was never put into the
        // map is expected to give an empty list.
        assertEquals(List.of("https://t/start", "https://t/start2"), VelmeTroHelper.getUrlsForEvent(trackers, start));
        assertTrue(VelmeTroHelper.getUrlsForEvent(trackers, new d0_2()).isEmpty());
    }

    @Test
    public void earnedRewardReachesTheGivenListener() {
        List<RewardItem> rewards = new ArrayList<>();
        RewardItem coins = new RewardItem() {
            @Override
            public int getAmount() {
                return 10;
            }

            @Override
            public String getType() {
                return "coins";
            }
        };

        // The constructor takes the listener, and onUserEarnedReward is expected to pass the same
        // RewardItem to it once.
        new VelmeTroHelper(rewards::add).onUserEarnedReward(coins);

        assertEquals(List.of(coins), rewards);
    }
}
