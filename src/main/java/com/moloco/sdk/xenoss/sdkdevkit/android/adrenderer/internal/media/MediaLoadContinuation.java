/*
 * Resumption state for MediaDownloader.loadMedia. Its fields keep the downloader, target file,
 * response and last result across suspensions, and resuming calls loadMedia again with this
 * object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

public final class MediaLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MediaDownloader downloader;
    public File file;
    public io.ktor.client.statement.HttpResponse cacheEntry;
    public Object result;
    public int suspendFlags;
    public final MediaDownloader owner;

    public MediaLoadContinuation(MediaDownloader mediaDownloader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed continuation before re-entering the suspended call.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Passes null for the two middle arguments, so only the owner and this continuation,
        // holding the result and the flag, reach the call.
        return MediaDownloader.loadMedia(this.owner, null, null, this);
    }
}
