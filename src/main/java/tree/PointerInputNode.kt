package tree

import pointer.PointerEvent
import pointer.PointerPass

/** A node that takes pointer input. */
interface PointerInputNode {
    fun onPointerEvent(event: PointerEvent, pass: PointerPass, bounds: Long)

    fun onPointerCancel()
}
