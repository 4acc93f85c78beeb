package app.cache

import androidx.compose.animation.core.FloatSpringSpec
import animation.AnimVector
import animation.SpringAnimations
import animation.ThresholdSpringAnimations

/**
 * A spring animation over vectors (Compose's VectorizedFloatAnimationSpec of FloatSpringSpecs, which
 * the shrunk build merged into messaging's w_2; DelegatingWrapper kind 1 hands its work here): each
 * component springs from its start to its end, starting at its velocity, under the damping ratio and
 * stiffness (and that component's visibility threshold, when given). Under the shrunk names: b the
 * time to settle, i the value and j the velocity at a play time, t the velocity at the end.
 */
class SpringVectorAnimation(animations: SpringAnimations) {
    private val springs: List<FloatSpringSpec>? = (animations as? ThresholdSpringAnimations)?.threshold?.values
        ?.map { FloatSpringSpec(animations.damping, animations.stiffness, it) }
    private val uniform = FloatSpringSpec(animations.damping, animations.stiffness)

    private fun spring(index: Int) = springs?.get(index) ?: uniform

    fun b(start: AnimVector, end: AnimVector, velocity: AnimVector): Long =
        start.values.indices.maxOfOrNull { spring(it).getDurationNanos(start.values[it], end.values[it], velocity.values[it]) } ?: 0L

    fun i(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector =
        each(start) { spring(it).getValueFromNanos(playTimeNanos, start.values[it], end.values[it], velocity.values[it]) }

    fun j(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector =
        each(start) { spring(it).getVelocityFromNanos(playTimeNanos, start.values[it], end.values[it], velocity.values[it]) }

    fun t(start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector =
        each(start) { spring(it).getEndVelocity(start.values[it], end.values[it], velocity.values[it]) }

    private inline fun each(like: AnimVector, component: (Int) -> Float) = AnimVector(FloatArray(like.values.size) { component(it) })
}
