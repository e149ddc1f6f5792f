package loading;

import android.content.Context;

import coordination.CacheCoordinator;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Loads media files for a cache: a file is written in the temp directory before it joins the
 * cache; the loads run on the dispatcher.
 */
public final class MediaFileLoader {

    public final Context context;
    public final File tempDir;
    public final CoroutineDispatcher dispatcher;
    public final CacheCoordinator coordinator;

    public MediaFileLoader(Context context, File tempDir, CoroutineDispatcher dispatcher, CacheCoordinator coordinator) {
        this.context = context;
        this.tempDir = tempDir;
        this.dispatcher = dispatcher;
        this.coordinator = coordinator;
    }
}
