package placement

/** Places a popup along one axis: at the offset anchor, moved back inside the window. */
object PopupAlignment {
    @JvmStatic
    fun align(anchor: Int, contentSize: Int, windowSize: Int, ltr: Boolean): Int {
        val start = if (ltr) anchor else windowSize - anchor - contentSize
        return start.coerceAtMost(windowSize - contentSize).coerceAtLeast(0)
    }
}
