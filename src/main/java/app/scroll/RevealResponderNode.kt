package app.scroll

import app.coords.ChildCoordinates
import app.geometry.Bounds
import app.logs.RevealNode
import app.platform.AndroidOwner

/** A parent that brings a child's rectangle into view (foundation's BringIntoViewResponderNode, written plainly). */
class RevealResponderNode(@JvmField val revealNode: RevealNode) {
    companion object {
        /** The child's rectangle in this node's space, or null when the child is not placed. */
        @JvmStatic
        fun resolveRect(responder: RevealResponderNode, owner: AndroidOwner, child: ChildCoordinates): Bounds? = child.bounds
    }
}
