package snapping

import animation.AnimationState
import animation.DecaySpec
import scroll.ScrollTarget

/** How a fling comes to its snap position. */
interface SnapApproach {
    suspend fun approach(scope: ScrollTarget, offset: Float, velocity: Float, onStep: (Float) -> Unit): SnapResult
}

/** Where a snap animation stopped: the offset left and the velocity. */
class SnapResult(@JvmField val remainingOffset: Float, @JvmField val state: AnimationState)

object SnapAnimations {
    /** Scrolls towards [target], by the decay's distance at most, reporting each step. */
    @JvmStatic
    fun animate(scope: ScrollTarget, target: Float, offset: Float, state: AnimationState, decay: DecaySpec, onStep: (Float) -> Unit): Any {
        val reach = decay.targetValue(state.value, state.velocity)
        val distance = if (Math.abs(reach) < Math.abs(target)) reach else target
        val consumed = scope.scrollBy(distance)
        onStep(consumed)
        state.value += consumed
        state.velocity = 0f
        return SnapResult(offset - consumed, state)
    }
}
