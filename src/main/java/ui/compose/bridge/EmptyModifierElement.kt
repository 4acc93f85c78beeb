/*
 * One shared element instance: equality is identity, the hash is a fixed constant, and update only
 * casts the node, which fails for any other node type.
 */
package ui.compose.bridge

import modifiers.ModifierNode
import node.ModifierNodeElement

/**
 * Singleton modifier element that creates an [EmptyModifierNode].
 */
internal object EmptyModifierElement : ModifierNodeElement<ModifierNode>() {

    override fun create(): ModifierNode =
        EmptyModifierNode()

    override fun equals(other: Any?): Boolean =
        other === this

    override fun update(node: ModifierNode) {
        node as EmptyModifierNode
    }

    override fun hashCode(): Int =
        -1929324230
}
