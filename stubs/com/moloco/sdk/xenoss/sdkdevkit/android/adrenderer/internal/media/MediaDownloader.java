// Stand-in for the Moloco SDK's media downloader under the name the app gives it (an ad SDK that
// cannot be had here): it saves an ad's media (a video) into a file, chunk by chunk, over the
// Ktor client it is given. Its two suspending steps keep their state in the app's
// MediaLoadContinuation and MediaStreamContinuation.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.MediaCache;
import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.ParseSuccess;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpResponseKt;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.HttpStatusCodeKt;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteReadChannelKt;
import io.ktor.utils.io.ByteReadChannelOperationsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.io.Source;
import kotlinx.io.SourcesKt;

/**
 * Downloads media into files. Both steps are suspending functions written out by hand: each keeps
 * what it needs across a suspension in its continuation (the sign bit of suspendFlags marks a
 * continuation that comes back to go on; the rest is the step it stopped at).
 */
public final class MediaDownloader {

    /** Makes the media requests. */
    public final HttpClient client;

    /** Gives the chunk size: how many bytes are read from the body and written at a time. */
    public final MediaConfig config;

    public MediaDownloader(HttpClient client, MediaConfig config) {
        this.client = client;
        this.config = config;
    }

    /**
     * Downloads url into file: requests it, then streams the response's body into the file
     * (streamMedia). Gives a ParseSuccess holding the file, or a ParseFailure holding the
     * exception when the request fails, the server answers with a status other than 2xx or the
     * body cannot be read or written. Cancellation is passed on. The response is released either
     * way.
     */
    public static Object loadMedia(MediaDownloader self, String url, File file, Continuation<? super MediaCache> continuation) {
        MediaLoadContinuation frame;
        if (continuation instanceof MediaLoadContinuation
                && (((MediaLoadContinuation) continuation).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (MediaLoadContinuation) continuation;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new MediaLoadContinuation(self, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        HttpResponse response = null;
        try {
            if (frame.suspendFlags == 0) {
                ResultKt.throwOnFailure(result);
                HttpRequestBuilder request = new HttpRequestBuilder();
                HttpRequestKt.url(request, url);
                frame.downloader = self;
                frame.file = file;
                frame.suspendFlags = 1;
                // The streaming response leaves the body unread, so that it can go to the file
                // a chunk at a time instead of being held in memory whole.
                result = new HttpStatement(request, self.client).fetchStreamingResponse(frame);
                if (result == suspended) {
                    return suspended;
                }
            } else if (frame.suspendFlags == 1) {
                self = frame.downloader;
                file = frame.file;
                ResultKt.throwOnFailure(result);
            } else if (frame.suspendFlags == 2) {
                self = frame.downloader;
                file = frame.file;
                response = frame.cacheEntry;
                ResultKt.throwOnFailure(result);
                release(response);
                return new ParseSuccess(file);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            response = (HttpResponse) result;
            if (!HttpStatusCodeKt.isSuccess(response.getStatus())) {
                throw new IOException("Media request for " + HttpResponseKt.getRequest(response).getUrl() + " failed: " + response.getStatus());
            }
            frame.downloader = self;
            frame.file = file;
            frame.cacheEntry = response;
            frame.suspendFlags = 2;
            if (streamMedia(self, response.getRawContent(), file, frame) == suspended) {
                return suspended;
            }
            release(response);
            return new ParseSuccess(file);
        } catch (CancellationException e) {
            release(response);
            throw e;
        } catch (Exception e) {
            release(response);
            return new ParseFailure(e);
        }
    }

    /**
     * Writes what channel gives into file, replacing what the file held: reads up to the
     * config's chunk size at a time (the whole rest when the size is not positive) and appends
     * each chunk to the file until the channel is closed. Gives the file. A channel closed with
     * an error throws that error; a file that cannot be written throws IOException, undeclared,
     * as Kotlin code throws it (so that it passes through the continuation's invokeSuspend, which
     * cannot declare it).
     */
    public static Object streamMedia(MediaDownloader self, ByteReadChannel channel, File file, Continuation<? super File> continuation) {
        MediaStreamContinuation frame;
        if (continuation instanceof MediaStreamContinuation
                && (((MediaStreamContinuation) continuation).suspendFlags & Integer.MIN_VALUE) != 0) {
            frame = (MediaStreamContinuation) continuation;
            frame.suspendFlags -= Integer.MIN_VALUE;
        } else {
            frame = new MediaStreamContinuation(self, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        try {
            if (frame.suspendFlags == 0) {
                ResultKt.throwOnFailure(result);
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // Opening without append empties the file; each chunk is then appended.
                new FileOutputStream(file).close();
            } else if (frame.suspendFlags == 1) {
                self = frame.downloader;
                file = frame.file;
                channel = frame.channel;
                ResultKt.throwOnFailure(result);
                append(file, (Source) result);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            long chunkSize = self.config.chunkSize > 0 ? self.config.chunkSize : Long.MAX_VALUE;
            while (!channel.isClosedForRead()) {
                frame.downloader = self;
                frame.file = file;
                frame.channel = channel;
                frame.suspendFlags = 1;
                result = ByteReadChannelOperationsKt.readRemaining(channel, chunkSize, frame);
                if (result == suspended) {
                    return suspended;
                }
                append(file, (Source) result);
            }
            return file;
        } catch (IOException e) {
            throw MediaDownloader.<RuntimeException>rethrow(e);
        }
    }

    /** Throws e as it is, though the compiler takes it for an unchecked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /** Appends the bytes of chunk to the end of file. */
    private static void append(File file, Source chunk) throws IOException {
        byte[] bytes = SourcesKt.readByteArray(chunk);
        if (bytes.length == 0) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        }
    }

    /** Lets the response go: drops what is left of its body and ends its call. */
    private static void release(HttpResponse response) {
        if (response == null) {
            return;
        }
        ByteReadChannelKt.cancel(response.getRawContent());
        HttpResponseKt.complete(response);
    }
}
