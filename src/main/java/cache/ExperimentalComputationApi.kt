package cache

/** A computation's settings: how many [steps], its [scale], whether it is [enabled]. */
class ExperimentalComputationApi(@JvmField val steps: Int, @JvmField val scale: Float, @JvmField val enabled: Boolean)
