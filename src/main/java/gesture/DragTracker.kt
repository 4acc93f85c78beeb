package gesture

/** Whether a drag is going on. */
class DragTracker {
    @JvmField
    @Volatile
    var isDragging = false
}
