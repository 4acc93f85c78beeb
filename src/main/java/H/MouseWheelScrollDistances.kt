package H

/** Mouse-wheel scrolling's distances, in dp: the animation threshold [a] and speed [b]. */
object MouseWheelScrollDistances {
    @JvmField
    val a = 6f

    @JvmField
    val b = 1f
}
