package app.cachestore

import app.cachekeys.CacheKey
import java.io.File

/** Cache entries as files in [directory], one per key. */
class CacheStorage(@JvmField val directory: File) {
    fun delete(key: CacheKey): Boolean = File(directory, key.key).delete()
}
