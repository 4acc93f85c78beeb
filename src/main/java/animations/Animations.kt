package animations

/** Animates between [keyframes]. */
open class KeyframeAnimation(@JvmField val keyframes: List<*>)

/** Animates a shape between its path keyframes. */
class ShapeAnimation(keyframes: List<*>) : KeyframeAnimation(keyframes)
