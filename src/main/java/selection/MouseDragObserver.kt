/*
 * Callbacks for mouse start, drag, extend, extend-drag and drag-done on selectable text. Positions
 * arrive as packed Long values.
 */
package selection

import adjust.Adjustment

/** Mouse gestures on selectable text. */
interface MouseDragObserver {
    fun onStart(downPosition: Long, adjustment: Adjustment, clickCount: Int): Boolean

    fun onDrag(dragPosition: Long, adjustment: Adjustment): Boolean

    fun onExtend(downPosition: Long): Boolean

    fun onExtendDrag(dragPosition: Long): Boolean

    fun onDragDone()
}
