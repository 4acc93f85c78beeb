package frequency

import bitmapanim.FrameCache
import holder.KeyedCache

/** Identifies an animation's frames in the memory cache. */
data class AnimationCacheKey(@JvmField val hash: Int, @JvmField val flag: Boolean)

/** A frame cache keeping the most used frames. */
class FrequencyFrameCache(@JvmField val cache: KeyedCache, @JvmField val keepAll: Boolean) : FrameCache
