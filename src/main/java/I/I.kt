package I

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The continuation a fling runs with (shrunk name). */
typealias f_2 = kotlin.coroutines.Continuation<Any?>

/** What is left of a fling (shrunk name): the velocity not consumed. */
class a_2(@JvmField val velocity: Float)

/** Runs a fling from a velocity (shrunk name). */
interface b_2 {
    fun k(scope: H.T0_2, initialValue: Float, initialVelocity: Float, onFrame: Function1<*, *>, continuation: f_2): Any?
}

/** Fling helpers (shrunk name). */
object k_2 {
    /** Decays [state] with [spec], telling [onFrame] each value; returns the velocity left when it stops. */
    @JvmStatic
    fun a(
        scope: H.T0_2,
        initialValue: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        onFrame: Function1<*, *>,
        continuation: f_2,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val frame = onFrame as (Float) -> Any?
        val block: suspend () -> a_2 = {
            state.animateDecay(spec) { frame(value) }
            a_2(state.velocity)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
