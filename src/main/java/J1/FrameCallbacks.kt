package J1

/** Frame callbacks: [g] does nothing with the frame time. */
object FrameCallbacks {
    @JvmField
    val g: (Long) -> Unit = {}
}
