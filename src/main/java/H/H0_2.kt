package H

import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/**
 * Mouse-wheel scrolling (shrunk name): wheel deltas queue in [g] and are applied to the scrollable [b]
 * with the density [d]; [h] is the job receiving them.
 */
class H0_2(@JvmField val b: Any?, @JvmField val d: Any?) {
    @JvmField
    var h: Any? = null

    @JvmField
    val g = Channel<Any?>(Channel.UNLIMITED)

    companion object {
        /** Applies the wheel delta [event] to [state]. */
        @JvmStatic
        fun E(scope: H0_2, state: ScrollableState, event: C0_2, threshold: Float, speed: Float, continuation: Continuation<Any?>): Any? {
            state.dispatchRawDelta(event.a)
            return Unit
        }
    }
}
