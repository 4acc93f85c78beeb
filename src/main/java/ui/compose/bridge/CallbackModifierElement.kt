package ui.compose.bridge

import modifiers.ModifierNode
import node.ModifierNodeElement

/**
 * Modifier element that creates a [CallbackModifierNode] carrying [callback].
 */
internal class CallbackModifierElement(
    @JvmField val callback: Function2Callback
) : ModifierNodeElement<ModifierNode>() {
    override fun create(): ModifierNode {
        return CallbackModifierNode(callback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackModifierElement) return false
        // Equality is by callback identity. Two distinct callback objects never compare equal,
        // even if their equals says they match, so update runs.
        return callback === other.callback
    }

    override fun update(node: ModifierNode) {
        val callbackNode = node as CallbackModifierNode
        // The callback is stored even on a detached node. It is only invoked when the node is
        // attached.
        callbackNode.callback = callback
        // An attached node gets the new callback applied right away
        if (callbackNode.isAttached) {
            callback.invoke(callbackNode.value)
        }
    }

    /**
     * Identical callbacks share a hash code, so this agrees with the identity-based equals.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
