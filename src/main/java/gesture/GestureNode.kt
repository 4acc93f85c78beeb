package gesture

import node.Node

/** A node that handles a gesture: its [value] is what the gesture's handler gets. */
class GestureNode(@JvmField val value: Any?) : Node()
