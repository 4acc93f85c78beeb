package holder

import frequency.AnimationCacheKey
import memory.BitmapMemoryCache

/** The memory cache's entries under one animation's key. */
class KeyedCache(@JvmField val key: AnimationCacheKey, @JvmField val cache: BitmapMemoryCache)
