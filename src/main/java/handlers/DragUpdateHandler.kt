package handlers

import app.logs.DragNode
import app.logs.DragScope
import app.logs.DragSession
import coroutines.CompletionSignal

/** Moves the node with each drag value and hands the change to the drag scope; the signal completes at the end. */
class DragUpdateHandler(
    private val node: DragNode,
    private val session: DragSession,
    private val signal: CompletionSignal,
    private val scope: DragScope,
) {
    fun update(value: Float) {
        val delta = value - node.position
        node.position = value
        scope.dragBy(delta)
        if (value == session.startValue) signal.complete(Unit)
    }
}
