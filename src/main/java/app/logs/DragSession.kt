package app.logs

import composables.NodeCallback
import handlers.DragUpdateHandler
import kotlin.coroutines.Continuation

/** The drag a node runs: where it started, the receiver drag events go to. */
interface DragScope {
    fun dragBy(delta: Float)
}

/** What a drag targets: its position. */
class DragTarget(@JvmField val position: Float)

/** A draggable node: where it stands. */
class DragNode(@JvmField var position: Float) {
    companion object {
        /** Where a drag of [node] towards [target] starts, [delay] ms in: the node's own position. */
        @JvmStatic
        fun computeStart(node: DragNode, target: DragTarget, delay: Long): Float = node.position
    }
}

/** One drag: its start value; [run] drives updates and then the end callback. */
class DragSession {
    @JvmField
    var startValue: Float = 0f

    /** Runs the drag's update and end; the result, or COROUTINE_SUSPENDED when it suspends. */
    fun run(onUpdate: DragUpdateHandler, onEnd: NodeCallback, completion: Continuation<*>): Any? {
        onUpdate.update(startValue)
        onEnd.invoke()
        return Unit
    }
}
