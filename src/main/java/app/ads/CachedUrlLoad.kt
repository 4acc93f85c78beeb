package app.ads

import app.common.FileCache
import java.net.URL
import kotlinx.coroutines.withContext

internal suspend fun FileCache.writeCache(url: URL) {
    val file = downloadFile(url)

    val cacheFile = cacheFile(url)
    // File system work runs on dispatcher, not on the caller's context.
    withContext(dispatcher) {
        file.renameTo(cacheFile)
    }
}

/**
 * Deletes the cached file for [url] on [dispatcher]; a deleted file is told to the cache's evictions.
 */
internal suspend fun FileCache.deleteCache(url: URL) {
    val cacheFile = cacheFile(url)
    val deleted = withContext(dispatcher) {
        cacheFile.delete()
    }
    if (deleted) evictions.emit(EvictionEvent(ExpiryReason.TTL_EXPIRED, url))
}
