package app.logs

/** A drag's movement: the packed offset and whether it runs reversed. */
class DragDelta(@JvmField val offset: Long, @JvmField val reversed: Boolean = false)

/** A draggable node: its axis, direction and how drag units become pixels. */
abstract class DragGestureNode(@JvmField val axis: Orientation, @JvmField val converter: PixelConverter) {
    abstract fun isReversed(): Boolean

    fun interface PixelConverter {
        fun toPixels(value: Float): Float
    }
}

/** A drag's state: axis and direction. */
class DragState(@JvmField val axis: Orientation, @JvmField val reverseDirection: Boolean)

/** Where a drag's delta goes: kind 0 a CallbackHolder's FloatCallback, else a DragDeltaReceiver. */
class DragCallback(@JvmField val kind: Int, @JvmField val target: Any?)

object DragDefaults {
    /** A drag-stop action that does nothing. */
    @JvmField
    val noOp: suspend (Float) -> Unit = {}
}

/** An interaction a drag reports. */
class DragInteraction

/** Takes what a nested scroll consumes: the source and the packed offset. */
fun interface NestedScrollSink {
    fun consume(source: Int, offset: Long)
}

/** A scroll's axis, as a cache writer keeps it. */
class CacheWriter(@JvmField val axis: Orientation)

/** Deltas added between frames, handed over once per frame. */
class FrameDeltaAccumulator {
    @JvmField
    var pendingDelta: Float = 0f
}
