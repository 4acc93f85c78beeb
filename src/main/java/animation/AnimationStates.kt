package animation

/** A running animation's value and velocity. */
class AnimationState(@JvmField val flags: Int, @JvmField var value: Float, @JvmField var velocity: Float)

object AnimationStates {
    @JvmStatic
    fun create(flags: Int, value: Float, velocity: Float): AnimationState = AnimationState(flags, value, velocity)
}
