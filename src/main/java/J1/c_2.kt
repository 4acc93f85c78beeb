package J1

/** Frame callbacks (shrunk name): [g] does nothing with the frame time. */
object c_2 {
    @JvmField
    val g: (Long) -> Unit = {}
}
