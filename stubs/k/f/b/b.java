package k.f.b;

/**
 * Stand-in for RxHttp's cache mode (the app names it k.f.b.b): when a request reads the cache.
 */
public enum b {
    /** The network first; the cached answer only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
