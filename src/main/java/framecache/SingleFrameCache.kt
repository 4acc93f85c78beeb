package framecache

import bitmapanim.FrameCache

/** A frame cache keeping one frame. */
class SingleFrameCache(@JvmField val marker: Char, @JvmField val kind: Int) : FrameCache {
    @JvmField var lastFrameNumber: Int = -1
}
