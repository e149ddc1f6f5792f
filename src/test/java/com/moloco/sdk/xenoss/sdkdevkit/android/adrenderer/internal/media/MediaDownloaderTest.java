/*
 * Runs MediaDownloader.loadMedia against a local HTTP server that has three paths: one that sends
 * a body in two parts, one that answers 404, and one that turns the target file into a folder
 * partway through the body. Before each test the target file is filled with "stale media", so the
 * test can see whether a download replaced it or left it as it was. Each call runs under
 * runBlocking with a client on the Android engine and the SDK's media configuration.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.internal.MediaCache;
import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.ParseSuccess;
import com.moloco.sdk.service_locator.MediaLocator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.android.Android;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.rules.TemporaryFolder;

@RunWith(RobolectricTestRunner.class)
public class MediaDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private HttpClient client;
    private File file;

    /** Sends a 200 body in two parts; between them, runs the step (the body has begun to arrive). */
    private static void sendInTwoParts(HttpExchange exchange, Runnable between) throws IOException {
        // A length of 0 makes the server send the body chunked, so its size does not need to be
        // known in advance.
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write("first half, ".getBytes(StandardCharsets.UTF_8));
            // Flushing sends the first part to the client before the between step runs.
            out.flush();
            between.run();
            out.write("second half".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Before
    public void start() throws Exception {
        file = new File(folder.getRoot(), "media/ad.mp4");
        file.getParentFile().mkdirs();
        // Content written before the download, so a failed download can be shown to have left the
        // file alone.
        Files.writeString(file.toPath(), "stale media");
        // Port 0 lets the system pick a free port, which is read back when base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The 100 ms pause between the two parts means the download has to handle a body that
        // arrives in pieces.
        server.createContext("/ad.mp4", exchange -> sendInTwoParts(exchange, () -> pause(100)));
        server.createContext("/gone.mp4", exchange -> {
            byte[] body = "not here".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // While the body arrives, the file the download opened becomes a folder: it can't be written.
        server.createContext("/unwritable.mp4", exchange -> sendInTwoParts(exchange, () -> {
            // The file starts non-empty, so a length of 0 means the download has opened and
            // truncated it. The loop waits up to about two seconds for that before replacing the
            // file with a folder.
            for (int i = 0; i < 200 && file.length() != 0; i++) {
                pause(10);
            }
            file.delete();
            file.mkdir();
        }));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Uses the Android engine with default settings, which stop closes after each test.
        client = HttpClientKt.HttpClient(Android.INSTANCE, config -> Unit.INSTANCE);
    }

    @After
    public void stop() {
        client.close();
        server.stop(0);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep clears, so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private MediaCache load(String path) throws InterruptedException {
        MediaDownloader downloader = new MediaDownloader(client, MediaLocator.getMediaConfig());
        // loadMedia is a suspend function, so runBlocking drives it and returns the success or
        // failure it resumes with.
        return (MediaCache) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                MediaDownloader.loadMedia(downloader, base + path, file, (Continuation<? super MediaCache>) cont));
    }

    @Test
    public void okBodyReplacesTheFileAsItArrives() throws Exception {
        MediaCache result = load("/ad.mp4");

        assertSame(file, ((ParseSuccess) result).value);
        // Both parts end up in the file and the stale content is gone.
        assertEquals("first half, second half", Files.readString(file.toPath()));
    }

    @Test
    public void errorStatusFailsAndLeavesTheFile() throws Exception {
        MediaCache result = load("/gone.mp4");

        Object error = ((ParseFailure) result).error;
        // A 404 fails with an IOException whose message includes the status, and the file keeps
        // its old content.
        assertTrue(String.valueOf(error), error instanceof IOException && ((IOException) error).getMessage().contains("404"));
        assertEquals("stale media", Files.readString(file.toPath()));
    }

    @Test
    public void fileThatCannotBeWrittenMidDownloadFails() throws Exception {
        MediaCache result = load("/unwritable.mp4");

        assertTrue(String.valueOf(((ParseFailure) result).error), ((ParseFailure) result).error instanceof IOException);
        // The failure is an IOException, and the folder created mid-download is still in place.
        assertTrue(file.isDirectory());
    }
}
