package app.cachekeys

/** A cache entry's key. */
data class CacheKey(val key: String)
