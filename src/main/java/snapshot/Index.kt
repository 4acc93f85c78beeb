package snapshot

import app.media.codec.Path

/** The order a query's children are kept in; by name unless a subclass says otherwise. */
open class Index : Comparator<IdCounter?> {
    override fun compare(a: IdCounter?, b: IdCounter?): Int = compareValues(a?.name, b?.name)

    companion object {
        /** Children by name. */
        @JvmField
        val KEY = Index()

        /** Two database values in the database's order: null, false, true, numbers, strings, then objects. */
        @JvmStatic
        fun compareValues(a: TreeNode, b: TreeNode): Int {
            fun rank(node: TreeNode) = when (val v = node.value) {
                null -> if (node.isEmpty()) 0 else 5
                false -> 1
                true -> 2
                is Number -> 3
                else -> 4
            }
            val byRank = rank(a).compareTo(rank(b))
            if (byRank != 0) return byRank
            val x = a.value
            val y = b.value
            return when {
                x is Number && y is Number -> x.toDouble().compareTo(y.toDouble())
                x is String && y is String -> x.compareTo(y)
                else -> 0
            }
        }
    }
}

/** Children by their own value, then by name. */
class ValueIndex : Index() {
    override fun compare(a: IdCounter?, b: IdCounter?): Int = if (a == null || b == null) super.compare(a, b) else
        compareValues(a.node, b.node).takeIf { it != 0 } ?: a.name.compareTo(b.name)
}

/** Children by the value at [path] under each, then by name. */
class ChildIndex(@JvmField val path: Path) : Index() {
    override fun compare(a: IdCounter?, b: IdCounter?): Int = if (a == null || b == null) super.compare(a, b) else
        compareValues(a.node.getChild(path), b.node.getChild(path)).takeIf { it != 0 } ?: a.name.compareTo(b.name)
}
