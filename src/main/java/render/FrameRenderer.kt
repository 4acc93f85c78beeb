package render

import bitmapanim.FrameCache

/** Renders frames from the backend into the cache. */
class FrameRenderer(@JvmField val frameCache: FrameCache, @JvmField val backend: Any?, @JvmField val enabled: Boolean)
