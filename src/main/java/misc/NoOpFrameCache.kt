package misc

import bitmapanim.FrameCache

/** A frame cache that keeps nothing. */
class NoOpFrameCache(@JvmField val kind: Int) : FrameCache
