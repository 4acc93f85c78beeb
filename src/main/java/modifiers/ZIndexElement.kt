/*
 * A modifier element that creates a z-index node holding its value and copies the value onto an
 * existing node when updated. Two elements are equal when their floats compare equal, and the hash
 * matches that equality.
 */
package modifiers

import androidx.compose.ui.node.ModifierNodeElement

class ZIndexElement(zIndex: Float) : ModifierNodeElement<ZIndexNode>() {
    @JvmField
    val zIndex: Float
    override fun create(): ZIndexNode {
        val zIndexNode = ZIndexNode()
        zIndexNode.zIndex = zIndex
        return zIndexNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false
        // Float.compare treats NaN as equal to NaN but treats 0.0 and -0.0 as different, which
        // keeps equals consistent with the float's hashCode.
        return java.lang.Float.compare(zIndex, other.zIndex) == 0
    }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=" + zIndex + ')'
    }

    init {
        this.zIndex = zIndex
    }
}
