/*
 * Decodes a bitmap from the owner's byte source while holding a semaphore permit, so the semaphore
 * caps concurrent decodes. The finally block releases the permit even when decoding fails or is
 * cancelled, and every result is marked not cached.
 */
package app.images

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.request.LoadOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class ImageLoader(
    private val owner: ResponseBodyBase,
    private val fetcher: LoadOptions,
    private val lock: Semaphore,
    private val priority: Int,
) : ImageSource {

    override suspend fun load(): LoadedImage {
        lock.acquire()
        try {
            return runInterruptible {
                val bitmap = BitmapFactory.decodeStream(owner.source().inputStream())
                LoadedImage(BitmapDrawable(null, bitmap), false)
            }
        } finally {
            lock.release()
        }
    }
}
