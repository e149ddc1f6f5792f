package coordination;

/**
 * Shared by a media file loader and the cache manager it fills, so both belong to one cache; it
 * holds nothing of its own here.
 */
public final class CacheCoordinator {
}
