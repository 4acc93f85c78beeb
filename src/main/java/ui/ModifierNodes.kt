package ui

import node.Coordinator

/** A modifier element of a layout node's chain (Compose's Modifier.Element). */
typealias ModifierElement = androidx.compose.ui.Modifier.Element

/** A node of a layout node's modifier chain (Compose's Modifier.Node, written plainly). */
open class ModifierNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateChildKindSet: Int = 0
    @JvmField var parent: ModifierNode? = null
    @JvmField var child: ModifierNode? = null
    @JvmField var coordinator: Coordinator? = null
    @JvmField var isAttached: Boolean = false
    @JvmField var insertedAwaitingAttach: Boolean = false
    @JvmField var updatedAwaitingAttach: Boolean = false

    open fun updateCoordinator(coordinator: Coordinator?) {
        this.coordinator = coordinator
    }

    fun markAsAttached() {
        isAttached = true
    }

    fun markAsDetached() {
        isAttached = false
    }

    open fun runAttachLifecycle() {}

    open fun runDetachLifecycle() {}
}
