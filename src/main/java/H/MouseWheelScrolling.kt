package H

import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/**
 * Mouse-wheel scrolling: wheel deltas queue in [g] and are applied to the scrollable [b]
 * with the density [d]; [h] is the job receiving them.
 */
class MouseWheelScrolling(@JvmField val b: Any?, @JvmField val d: Any?) {
    @JvmField
    var h: Any? = null

    @JvmField
    val g = Channel<Any?>(Channel.UNLIMITED)

    companion object {
        /** Applies the wheel delta [event] to [state]. */
        @JvmStatic
        fun E(scope: MouseWheelScrolling, state: ScrollableState, event: MouseWheelDelta, threshold: Float, speed: Float, continuation: Continuation<Any?>): Any? {
            state.dispatchRawDelta(event.a)
            return Unit
        }
    }
}
