/*
 * Builds a new CacheClient on each invoke, serving as a lazy initializer.
 */
package ads.bidmachine

import app.cache.CacheClient

object LazyInstanceFactory : Function0<CacheClient> {
    override fun invoke(): CacheClient = CacheClient()
}
