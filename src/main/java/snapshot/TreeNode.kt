package snapshot

import app.media.codec.Path
import java.util.TreeMap

/**
 * A node of the database tree: a leaf holds a [value], an inner node its children by name;
 * an empty node has neither. Nodes are immutable: each update gives a new node.
 */
class TreeNode(
    @JvmField val value: Any?,
    @JvmField val children: Map<ChildKey, TreeNode> = emptyMap(),
    @JvmField val priority: TreeNode? = null,
) : Iterable<IdCounter> {
    fun isLeafNode(): Boolean = value != null

    fun isEmpty(): Boolean = value == null && children.isEmpty()

    fun hasChild(key: ChildKey): Boolean = children.containsKey(key)

    fun getImmediateChild(key: ChildKey): TreeNode = children[key] ?: EMPTY

    fun getChild(path: Path): TreeNode =
        path.asList().fold(this) { node, segment -> node.getImmediateChild(ChildKey(segment)) }

    fun updateImmediateChild(key: ChildKey, child: TreeNode): TreeNode {
        val updated = TreeMap(children)
        if (child.isEmpty()) updated.remove(key) else updated[key] = child
        return TreeNode(null, updated, priority)
    }

    fun updatePriority(priority: TreeNode): TreeNode = TreeNode(value, children, priority)

    override fun iterator(): Iterator<IdCounter> = children.entries.map { IdCounter(it.key, it.value) }.iterator()

    override fun equals(other: Any?): Boolean =
        other is TreeNode && value == other.value && children == other.children

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + children.hashCode()

    companion object {
        @JvmField
        val EMPTY = TreeNode(null)

        /** The tree of a JS value: maps become children, anything else a leaf. */
        @JvmStatic
        fun of(value: Any?): TreeNode = when (value) {
            null -> EMPTY
            is Map<*, *> -> TreeNode(null, TreeMap(value.entries.associate { ChildKey(it.key.toString()) to of(it.value) }.filterValues { !it.isEmpty() }))
            else -> TreeNode(value)
        }
    }
}
