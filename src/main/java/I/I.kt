package I

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** What is left of a fling: the velocity not consumed. */
class FlingRemainder(@JvmField val velocity: Float)

/** Runs a fling from a velocity. */
interface FlingRunner {
    fun k(scope: H.ScrollStepScope, initialValue: Float, initialVelocity: Float, onFrame: Function1<*, *>, continuation: Continuation<Any?>): Any?
}

/** Fling helpers. */
object Flings {
    /** Decays [state] with [spec], telling [onFrame] each value; returns the velocity left when it stops. */
    @JvmStatic
    fun a(
        scope: H.ScrollStepScope,
        initialValue: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        onFrame: Function1<*, *>,
        continuation: Continuation<Any?>,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val frame = onFrame as (Float) -> Any?
        val block: suspend () -> FlingRemainder = {
            state.animateDecay(spec) { frame(value) }
            FlingRemainder(state.velocity)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
