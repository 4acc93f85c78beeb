package app.logs

import app.collection.ObjectVector
import app.geometry.Bounds
import kotlin.coroutines.Continuation

/**
 * A scrollable container bringing requested rectangles into view (foundation's ContentInViewNode,
 * internal to Compose, written plainly).
 */
class RevealNode(@JvmField val viewport: Bounds) {
    @JvmField val requests = RevealQueue()
    @JvmField var trackingFocus: Boolean = false
    @JvmField var focusedRect: () -> Any? = { null }
    @JvmField var placement: Placement = Placement.UNPLACED

    /** The viewport's size (packed ints, width high). */
    fun viewportSize(): Long {
        val w = (viewport.right - viewport.left).toInt()
        val h = (viewport.bottom - viewport.top).toInt()
        return (w.toLong() shl 32) or (h.toLong() and 0xFFFFFFFFL)
    }

    /** How far to scroll (packed floats) to bring [rect] into a viewport of [size]. */
    fun computeScrollOffset(rect: Bounds, size: Long, offset: Long): Long {
        val height = size.toInt().toFloat()
        val dy = when {
            rect.top < 0f -> rect.top
            rect.bottom > height -> minOf(rect.bottom - height, rect.top)
            else -> 0f
        }
        return dy.toRawBits().toLong() and 0xFFFFFFFFL
    }

    companion object {
        @JvmStatic
        fun isVisible(node: RevealNode, rect: Bounds, offset: Long, size: Long, mask: Int): Boolean =
            node.computeScrollOffset(rect, node.viewportSize(), 0L) == 0L

        /** The scroll still needed to show the newest pending request (0 when none). */
        @JvmStatic
        fun computeScrollDelta(node: RevealNode, animation: ScrollAnimation, offset: Long): Float {
            val pending = node.requests.items
            if (pending.size == 0) return 0f
            val rect = (pending.content[pending.size - 1] as RevealRequest).rectProvider.invoke() as Bounds? ?: return 0f
            return Float.fromBits(node.computeScrollOffset(rect, node.viewportSize(), 0L).toInt())
        }
    }
}

class RevealQueue {
    @JvmField val items = ObjectVector(arrayOfNulls(16), 0)
}

/** A request to bring a rectangle into view, resumed once it is visible. */
class RevealRequest(@JvmField val rectProvider: () -> Any?, @JvmField val continuation: Continuation<Unit>)

/** What the bring-into-view scroll moves: the offset still to scroll. */
class RevealTarget {
    @JvmField var offset: Float = 0f
}

/** How the bring-into-view scroll animates. */
interface ScrollAnimation

enum class Placement { UNPLACED, PLACED }
