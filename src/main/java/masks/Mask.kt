package masks

/** A layer mask: its path animation's keyframes and its opacity animation. */
class Mask(@JvmField val maskPath: ShapeData, @JvmField val opacity: Opacity) {
    /** A path's keyframes. */
    class ShapeData(@JvmField val keyframes: List<*>)

    /** An opacity's keyframes; each mask gets its own animation of them. */
    class Opacity(@JvmField val keyframes: List<*>) {
        fun createAnimation(): animations.KeyframeAnimation = animations.KeyframeAnimation(keyframes)
    }
}
