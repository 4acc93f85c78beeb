package composables

import app.logs.DragNode
import app.logs.DragSession
import app.logs.DragTarget

/** The end of a node's drag (kind 4): the node settles at the target. */
class NodeCallback(private val node: DragNode, private val session: DragSession, private val target: DragTarget, private val kind: Int) : () -> Unit {
    override fun invoke() {
        node.position = target.position
        session.startValue = target.position
    }
}
