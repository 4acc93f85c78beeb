package animation

/** Told each animation frame's value and velocity. */
class AnimationCallback(private val onValue: (Float, Float) -> Unit) {
    fun onFrame(value: Float, velocity: Float) = onValue(value, velocity)
}
