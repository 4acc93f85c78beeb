package animation

/** A fling's decay: where a value moving at a velocity comes to rest. */
interface DecaySpec {
    fun targetValue(value: Float, velocity: Float): Float
}
