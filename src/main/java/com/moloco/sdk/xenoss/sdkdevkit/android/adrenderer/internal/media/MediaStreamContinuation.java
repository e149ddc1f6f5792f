/*
 * Resumption state for MediaDownloader.streamMedia. Its fields keep the downloader, target file,
 * byte channel and last result across suspensions, and resuming calls streamMedia again with this
 * object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;
import java.io.IOException;

public final class MediaStreamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MediaDownloader downloader;
    public File file;
    public io.ktor.utils.io.ByteReadChannel channel;
    public Object result;
    public int suspendFlags;
    public final MediaDownloader owner;

    public MediaStreamContinuation(MediaDownloader mediaDownloader, kotlin.coroutines.Continuation continuation) {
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
        return MediaDownloader.streamMedia(this.owner, null, null, this);
    }
}
