package H

import androidx.compose.foundation.gestures.Orientation
import kotlin.coroutines.Continuation

/** A scrollable node: its orientation [K]; [F1] whether its direction is reversed. */
class ScrollableNode(@JvmField val K: Orientation, private val reversed: Boolean) {
    fun F1(): Boolean = reversed

    companion object {
        /** Flings [node] with [velocity] (px/s along its orientation); this node does no fling. */
        @JvmStatic
        fun E1(node: ScrollableNode, velocity: Float, continuation: Continuation<Any?>): Any? = Unit
    }
}
