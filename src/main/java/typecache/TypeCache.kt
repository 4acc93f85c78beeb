package typecache

import anytypes.ResolvedType
import kotlin.reflect.KClass

/** A converted type, with its converter once made. */
class CachedType(@JvmField val type: ResolvedType, @JvmField val converter: Any?)

object TypeCache {
    @JvmField
    val entries: MutableMap<Pair<KClass<*>, Boolean>, Any?> = java.util.concurrent.ConcurrentHashMap()

    /** [entries], under the name app.media.Adapter reads. */
    @JvmStatic
    val cache: MutableMap<Pair<KClass<*>, Boolean>, Any?> get() = entries
}
