package net.dralafen;

/**
 * The directives of a Cache-Control header; -1 marks a time that is not set. Times are seconds.
 */
public final class CachePolicy {

    /** Ask the server again even when a cached response is fresh. */
    public final boolean noCache;
    /** Do not store the response. */
    public final boolean noStore;
    public final int maxAgeSeconds;
    public final int sMaxAgeSeconds;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final boolean mustRevalidate;
    /** How long past its expiry a cached response is still taken. */
    public final int maxStaleSeconds;
    public final int minFreshSeconds;
    /** Take only a cached response, never the network. */
    public final boolean onlyIfCached;
    public final boolean noTransform;
    public final boolean immutable;
    /** The header text it was read from; null for a built policy. */
    public final String headerValue;

    public CachePolicy(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds,
            boolean isPrivate, boolean isPublic, boolean mustRevalidate, int maxStaleSeconds,
            int minFreshSeconds, boolean onlyIfCached, boolean noTransform, boolean immutable,
            String headerValue) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
        this.immutable = immutable;
        this.headerValue = headerValue;
    }
}
