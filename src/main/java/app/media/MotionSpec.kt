package app.media

import animation.VectorAnimation

/** How a value animates (Compose's AnimationSpec): resolved over vectors through its converter. */
interface MotionSpec {
    fun resolve(register: VectorConverter): VectorAnimation
}

/** Turns an animated value into its vector ([toVector], Compose's TwoWayConverter). */
class VectorConverter(val toVector: (Any?) -> Any?) {
    /** [toVector], under the name the keyframes snapshot calls. */
    val mapper: (Any?) -> Any? get() = toVector
}
