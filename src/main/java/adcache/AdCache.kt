package adcache

import java.util.concurrent.ConcurrentHashMap

/** Loaded ads by their request's key. */
class AdCache {
    @JvmField
    val entries = ConcurrentHashMap<Any, Any>()
}
