package H

/** Mouse-wheel scrolling's distances (shrunk name), in dp: the animation threshold [a] and speed [b]. */
object I0_2 {
    @JvmField
    val a = 6f

    @JvmField
    val b = 1f
}
