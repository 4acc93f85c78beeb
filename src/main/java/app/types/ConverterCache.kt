package app.types

import typecache.CachedType
import typecache.TypeCache
import kotlin.reflect.KClass

/** typecache.TypeCache's converted types, read as CachedType, under the name PropertyRegistrar uses. */
object ConverterCache {
    @Suppress("UNCHECKED_CAST")
    val cache: Map<Pair<KClass<*>, Boolean>, CachedType?>
        get() = TypeCache.entries as Map<Pair<KClass<*>, Boolean>, CachedType?>
}
