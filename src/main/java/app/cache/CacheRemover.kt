package app.cache

import app.cachekeys.CacheKey

/** Removes cache entries: from the index, then from the storage. */
class CacheRemover(@JvmField val entryIndex: MutableMap<CacheKey, Any?>, @JvmField val storage: Any?)
