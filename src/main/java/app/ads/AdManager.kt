package app.ads

import app.common.FileCache
import java.util.concurrent.ConcurrentHashMap

/** The ad units kept ready to show: each [store]d under its cache key with its main asset's URL. */
class AssetCache {
    private val entries = ConcurrentHashMap<String, String>()

    fun contains(key: String): Boolean = entries.containsKey(key)

    /** Keeps [url] under [key]; [locked] and [expiresAt] are not used. */
    fun store(url: String, key: String, locked: Boolean, expiresAt: Long?) {
        entries[key] = url
    }

    fun remove(key: String) {
        entries.remove(key)
    }

    fun keys(): Set<String> = entries.keys
}

/** Holds the SDK's downloaded assets: the [fileCache] of their files and the [assetCache] of ready ad units. */
class AdManager(val fileCache: FileCache) {
    val assetCache = AssetCache()

    /** The cache bundle's references and dispatcher, when the bundle made it (ComponentFactory case 11). */
    var referenceFactory: compat.ReferenceFactory? = null
    var ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    constructor(fileCache: FileCache, referenceFactory: compat.ReferenceFactory, ioDispatcher: kotlinx.coroutines.CoroutineDispatcher) : this(fileCache) {
        this.referenceFactory = referenceFactory
        this.ioDispatcher = ioDispatcher
    }
}
